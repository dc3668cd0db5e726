package com.dravator.xinhuasdk.imageloader.engine;

import android.content.Context;
import android.view.View;

import com.dravator.xinhuasdk.imageloader.config.ImageRequest;
import com.dravator.xinhuasdk.imageloader.utils.CacheTask;

/**
 * Image loading engine, the default implementation is {@link GlideImageEngine}, used to load images
 * Users can also add implementation class themselves
 *
 */
public interface ImageEngine {
    /**
     * Pause request
     *
     * @param context Context
     */
    void pauseRequests(Context context);

    /**
     * Set Picture and text mode
     *
     * @param context Context
     * @param mode    {@link PicTextMode.UNSET_MODE, PicTextMode.PICTURE_MODE，PicTextMode.TEXT_MODE, PicTextMode.AUTO_MODE}
     */
    void setMode(Context context, int mode);

    /**
     * Clear the image loaded into the target
     *
     * @param context Context
     * @param target  the ImageView
     */
    void clear(Context context, View target);

    /**
     * ImageRequest task
     *
     * @param request ImageRequest
     */
    void load(ImageRequest request);

    //************************** Cache Manager ****************************//

    /**
     * Run CacheTask
     *
     * @param task CacheTask
     */
    void runTask(CacheTask task);

    /**
     * Is Supported
     *
     * @param engineName engine name
     * @return 是否支持
     */
    boolean isSupported(String engineName);

    /**
     * Resume request
     *
     * @param context Context
     */
    void resumeRequests(Context context);

    /**
     * Set no picture mode
     *
     * @param context  Context
     * @param imageMode PicTextMode.PICTURE_MODE, PicTextMode.TEXT_MODE
     */
    void setTextMode(Context context, int imageMode);

    /**
     *  Clear diskcache
     *
     * @param context Context
     */
    void clearDiskCache(Context context);

    /**
     * Clear memory
     *
     * @param context Context
     */
    void clearMemory(Context context);

    /**
     *
     * Clear caches, the implementation of the bottom will call clearMemory() and clearDiskCache()
     *
     * @param context Context
     */
    void clearAll(Context context);

    /**
     * Reduce the use of memory
     *
     * @param context Context
     */
    void trimMemory(Context context);

    /**
     * Get cache path
     *
     * @param context Context
     * @return cache path
     */
    String getCachePath(Context context);

    /**
     * Get disk path
     *
     * @param context Context
     * @return disk path
     */
    String getDiskPath(Context context);

    /**
     * Get current mode
     *
     * @param context Context
     * @return mode
     */
    int getMode(Context context);

}
