// Stand-in for glide-transformations 3.x (jp.wasabeef.glide.transformations): ColorFilterTransformation, a colour laid over the image (SRC_ATOP)
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Lays the colour over every pixel by the colour's alpha, keeping each pixel's own alpha.
 */
public class ColorFilterTransformation extends BitmapTransformation {

    private final int color;

    public ColorFilterTransformation(int color) {
        this.color = color;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        int[] pixels = getPixels(toTransform);
        float cover = Color.alpha(color) / 255f;
        float red = Color.red(color) * cover;
        float green = Color.green(color) * cover;
        float blue = Color.blue(color) * cover;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = clamp(red + ((p >> 16) & 0xff) * (1f - cover));
            int g = clamp(green + ((p >> 8) & 0xff) * (1f - cover));
            int b = clamp(blue + (p & 0xff) * (1f - cover));
            pixels[i] = (p & 0xff000000) | (r << 16) | (g << 8) | b;
        }
        return toBitmap(pool, pixels, toTransform.getWidth(), toTransform.getHeight());
    }

    @Override
    public String toString() {
        return "ColorFilterTransformation(color=" + color + ")";
    }
}
