// Stand-in for glide-transformations 3.x (jp.wasabeef.glide.transformations): GrayscaleTransformation, a saturation-0 colour matrix
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class GrayscaleTransformation extends BitmapTransformation {

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        int[] pixels = getPixels(toTransform);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        applyColorMatrix(pixels, matrix);
        return toBitmap(pool, pixels, toTransform.getWidth(), toTransform.getHeight());
    }

    @Override
    public String toString() {
        return "GrayscaleTransformation()";
    }
}
