// Stand-in for glide-transformations 3.x (jp.wasabeef.glide.transformations.gpu): SepiaFilterTransformation, a sepia colour matrix
package jp.wasabeef.glide.transformations.gpu;

import android.graphics.ColorMatrix;

public class SepiaFilterTransformation extends GPUFilterTransformation {

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        // No intensity argument here; the library's class defaults it to 1.0.
        applyColorMatrix(pixels, new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0}));
        return pixels;
    }

    @Override
    public String toString() {
        return "SepiaFilterTransformation()";
    }
}
