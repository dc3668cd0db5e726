// Stand-in for glide-transformations 3.x (jp.wasabeef.glide.transformations.gpu): base of the GPUImage filter transformations, here run on the CPU over the pixel array
package jp.wasabeef.glide.transformations.gpu;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.BitmapTransformation;

public abstract class GPUFilterTransformation extends BitmapTransformation {

    /**
     * No getFilter() here, unlike the library, whose subclasses hand a GPUImage filter to this
     * base rather than filtering pixels themselves.
     */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        return toBitmap(pool, filter(getPixels(toTransform), width, height), width, height);
    }

    /**
     * Filters ARGB pixels given row by row; may change and return the given array.
     */
    protected abstract int[] filter(int[] pixels, int width, int height);

    /** Luminance of a pixel, 0..1. */
    static float luminance(int p) {
        return (0.2125f * ((p >> 16) & 0xff) + 0.7154f * ((p >> 8) & 0xff) + 0.0721f * (p & 0xff)) / 255f;
    }

    /** Sobel edge strength of the luminance at each pixel, 0 (flat) and up. */
    static float[] edges(int[] pixels, int width, int height) {
        float[] lum = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            lum[i] = luminance(pixels[i]);
        }
        float[] edges = new float[pixels.length];
        for (int y = 0; y < height; y++) {
            int up = Math.max(y - 1, 0) * width;
            int row = y * width;
            int down = Math.min(y + 1, height - 1) * width;
            for (int x = 0; x < width; x++) {
                int left = Math.max(x - 1, 0);
                int right = Math.min(x + 1, width - 1);
                float gx = lum[up + right] + 2 * lum[row + right] + lum[down + right]
                        - lum[up + left] - 2 * lum[row + left] - lum[down + left];
                float gy = lum[down + left] + 2 * lum[down + x] + lum[down + right]
                        - lum[up + left] - 2 * lum[up + x] - lum[up + right];
                edges[row + x] = (float) Math.sqrt(gx * gx + gy * gy);
            }
        }
        return edges;
    }
}
