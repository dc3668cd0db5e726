/*
 * Returns absolute paths for the image caches: the app's cache directory as text, and Glide's
 * photo cache directory, where a null from Glide is passed on instead of being turned into a path.
 */
package com.dravator.xinhuasdk.imageloader.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Where the image caches live.
 */
public class StorageUtils {

    /**
     * The app's cache directory.
     */
    public static String getCachePath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    /**
     * Glide's disk cache directory inside the cache directory; null when it cannot be made.
     */
    public static String getDiskPath(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        return dir == null ? null : dir.getAbsolutePath();
    }
}
