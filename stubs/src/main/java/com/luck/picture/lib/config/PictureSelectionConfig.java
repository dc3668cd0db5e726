// Stand-in for PictureSelector 2.1.x (com.luck.picture.lib): PictureSelectionConfig, the options of the selection in progress, which its result is processed with (crop, compression).
package com.luck.picture.lib.config;

import android.content.Context;

public final class PictureSelectionConfig {

    private static PictureSelectionConfig instance = new PictureSelectionConfig();

    public int chooseMode = PictureConfig.TYPE_IMAGE;
    /** Take a photo with the camera instead of choosing from the gallery. */
    public boolean camera;
    public int selectionMode = PictureConfig.MULTIPLE;
    public boolean enableCrop;
    /** Crop to this width:height ratio; 0:0 keeps the whole picture. */
    public int aspect_ratio_x;
    public int aspect_ratio_y;
    public boolean isCompress;
    /** The context whose cache dir the cropped and compressed files are written to. */
    public Context appContext;

    public static PictureSelectionConfig getInstance() {
        return instance;
    }

    public static PictureSelectionConfig getCleanInstance() {
        instance = new PictureSelectionConfig();
        return instance;
    }
}
