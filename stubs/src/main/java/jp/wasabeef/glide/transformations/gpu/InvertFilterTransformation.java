// Stand-in for glide-transformations 3.x (jp.wasabeef.glide.transformations.gpu): InvertFilterTransformation, each colour inverted
package jp.wasabeef.glide.transformations.gpu;

import android.graphics.ColorMatrix;

public class InvertFilterTransformation extends GPUFilterTransformation {

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        applyColorMatrix(pixels, new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0}));
        return pixels;
    }

    @Override
    public String toString() {
        return "InvertFilterTransformation()";
    }
}
