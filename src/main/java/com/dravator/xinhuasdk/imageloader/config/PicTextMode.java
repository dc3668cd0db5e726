package com.dravator.xinhuasdk.imageloader.config;

/**
 * Picture/text mode
 *
 * 1. Picture mode: image show in both cellular and wifi environments.
 * 2. Text mode: images are only hidden in the cellular environment, it will be shown in WiFi
 *
 */
public interface PicTextMode {
    /**
     * unset mode
     */
    int UNSET_MODE = 0;
    /**
     * picture mode
     */
    int PICTURE_MODE = 1;
    /**
     * text mode
     */
    int TEXT_MODE = 2;
    /**
     * auto mode
     */
    int AUTO_MODE = 3;
}
