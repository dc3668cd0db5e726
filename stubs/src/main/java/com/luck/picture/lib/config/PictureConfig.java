// Stand-in for PictureSelector 2.1.x (com.luck.picture.lib): PictureConfig, the selector's constants.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public final static int TYPE_IMAGE = 1;

    public final static int SINGLE = 1;
    public final static int MULTIPLE = 2;

    public final static int LUBAN_COMPRESS_MODE = 2;

    public final static int CHOOSE_REQUEST = 188;
}
