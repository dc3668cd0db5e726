// Stand-in for glide-transformations 3.x (jp.wasabeef.glide.transformations): BlurTransformation, a box blur of the pixels
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Blurs with a box of (2 * radius + 1) pixels, once across and once down. A radius of 0 or less
 * leaves the bitmap as it is.
 */
public class BlurTransformation extends BitmapTransformation {

    private final int radius;

    /**
     * Takes only a radius; the library also takes a sampling factor that shrinks the image before
     * blurring, and blurs with RenderScript or a stack blur rather than a box.
     */
    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        if (radius <= 0) {
            return toTransform;
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int[] pixels = getPixels(toTransform);
        int[] across = new int[pixels.length];
        blurLines(pixels, across, height, width, width, 1);
        blurLines(across, pixels, width, height, 1, width);
        return toBitmap(pool, pixels, width, height);
    }

    /**
     * Averages each pixel with its neighbours on its line; lines start lineStep apart and their
     * pixels are step apart. Pixels past the ends repeat the end pixel.
     */
    private void blurLines(int[] in, int[] out, int lines, int length, int lineStep, int step) {
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + Math.min(Math.max(i, 0), length - 1) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] =
                        ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int added = in[start + Math.min(i + radius + 1, length - 1) * step];
                int removed = in[start + Math.max(i - radius, 0) * step];
                a += (added >>> 24) - (removed >>> 24);
                r += ((added >> 16) & 0xff) - ((removed >> 16) & 0xff);
                g += ((added >> 8) & 0xff) - ((removed >> 8) & 0xff);
                b += (added & 0xff) - (removed & 0xff);
            }
        }
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ")";
    }
}
