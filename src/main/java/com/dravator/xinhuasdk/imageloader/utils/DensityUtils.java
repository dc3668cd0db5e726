/*
 * Converts dp to whole pixels using the screen density.
 */
package com.dravator.xinhuasdk.imageloader.utils;

import android.content.Context;

/**
 * dp to px for the image sizes and corner radii of a request.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // and adding 0.5 gives 28 px.
        return (int) (dpValue * density + 0.5f);
    }
}
