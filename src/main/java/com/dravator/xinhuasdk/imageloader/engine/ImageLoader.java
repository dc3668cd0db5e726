package com.dravator.xinhuasdk.imageloader.engine;

import android.content.Context;
import android.view.View;

import com.dravator.xinhuasdk.imageloader.config.ImageRequest;
import com.dravator.xinhuasdk.imageloader.utils.CacheTask;

/**
 * Image loader management tool class
 *
 */
public class ImageLoader {

    /**
     * Shared engine, created on first use. Creation is not synchronized, so concurrent first calls
     * may create more than one instance.
     */
    private static ImageEngine engine;

    public static ImageEngine getEngine() {
        if (engine == null) {
            engine = new GlideImageEngine();
        }
        return engine;
    }

    /**
     * Create ImageRequest.builder
     *
     * @param context Context
     * @return Builder
     */
    public static ImageRequest.Builder newBuilder(Context context) {
        return new ImageRequest.Builder(context);
    }

    /**
     * Set Picture/Text mode
     *
     * @param context Context
     * @param mode    {@link PicTextMode.PICTURE_MODE，PicTextMode.TEXT_MODE ,PicTextMode.UNSET_MODE,PicTextMode.AUTO_MODE}
     */
    public static void setMode(Context context, int mode) {
        // With the Glide engine, setMode is a no-op; use setTextMode to persist a mode.
        getEngine().setMode(context, mode);
    }

    /**
     * Reduce memory usage
     *
     * @param context Context
     */
    public static void trimMemory(Context context) {
        getEngine().trimMemory(context);
    }

    /**
     * Pause request
     *
     * @param context Context
     */
    public static void pauseRequests(Context context) {
        getEngine().pauseRequests(context);
    }

    /**
     * Clear memory cache
     *
     * @param context Context
     */
    public static void clearMemory(Context context) {
        getEngine().clearMemory(context);
    }

    /**
     * Clear the image loaded into the target
     *
     * @param context Context
     * @param target  ImageView
     */
    public static void clear(Context context, View target) {
        getEngine().clear(context, target);
    }

    /**
     * Clear the disk cache
     *
     * @param context Context
     */
    public static void clearDiskCache(Context context) {
        getEngine().clearDiskCache(context);
    }

    /**
     * Resume request
     *
     * @param context Context
     */
    public static void resumeRequests(Context context) {
        getEngine().resumeRequests(context);
    }

    /**
     * Run a cache task
     *
     * @param task CacheTask
     */
    public static void runTask(CacheTask task) {
        // With the Glide engine, each task runs on its own new thread.
        getEngine().runTask(task);
    }

    /**
     * Get cache path
     *
     * @param context Context
     * @return path
     */
    public static String getCachePath(Context context) {
        return getEngine().getCachePath(context);
    }

    /**
     * Get disk cache path
     *
     * @param context Context
     * @return disk cache path
     */
    public static String getDiskPath(Context context) {
        return getEngine().getDiskPath(context);
    }

    /**
     * Set picture and text mode
     *
     * @param context   Context
     * @param imageMode Picture and text mode
     */
    public static void setTextMode(Context context, int imageMode) {
        // Throws IllegalStateException for any value other than PICTURE_MODE or TEXT_MODE.
        getEngine().setTextMode(context, imageMode);
    }
    
    /**
     * Get the current mode
     *
     * @param context Context
     * @return mode
     */
    public static int getMode(Context context) {
        // Returns PICTURE_MODE when no mode has been stored.
        return getEngine().getMode(context);
    }

}
