// Stand-in for PictureSelector 2.1.x (com.luck.picture.lib): PictureMimeType, the kinds of media to choose from.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
