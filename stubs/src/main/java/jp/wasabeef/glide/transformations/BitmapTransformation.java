// Stand-in for glide-transformations 3.x (jp.wasabeef.glide.transformations): the base of its transformations, on Glide 4's BitmapTransformation
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

/**
 * A transformation is named with its parameters by {@link #toString()}; Glide's cache keys and
 * {@link #equals(Object)} are made from that name. Also holds the pixel helpers of the
 * transformations that work on the pixel array.
 */
public abstract class BitmapTransformation
        extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    @Override
    public abstract String toString();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /** The bitmap's ARGB pixels, row by row. */
    protected static int[] getPixels(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    /** A bitmap from the pool holding the given ARGB pixels. */
    protected static Bitmap toBitmap(BitmapPool pool, int[] pixels, int width, int height) {
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Applies a colour matrix to each pixel, in place, as a ColorMatrixColorFilter would. */
    protected static void applyColorMatrix(int[] pixels, ColorMatrix colorMatrix) {
        float[] m = colorMatrix.getArray();
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int a = p >>> 24;
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            int na = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]);
            pixels[i] = (na << 24) | (nr << 16) | (ng << 8) | nb;
        }
    }

    /** Rounds a channel value into 0..255. */
    protected static int clamp(float value) {
        return value <= 0f ? 0 : value >= 255f ? 255 : Math.round(value);
    }
}
