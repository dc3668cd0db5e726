// Stand-in for glide-transformations 3.x (jp.wasabeef.glide.transformations.gpu): ContrastFilterTransformation, each colour scaled about mid-grey
package jp.wasabeef.glide.transformations.gpu;

import android.graphics.ColorMatrix;

public class ContrastFilterTransformation extends GPUFilterTransformation {

    private final float contrast;

    public ContrastFilterTransformation(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        float shift = 127.5f * (1f - contrast);
        applyColorMatrix(pixels, new ColorMatrix(new float[]{
                contrast, 0, 0, 0, shift,
                0, contrast, 0, 0, shift,
                0, 0, contrast, 0, shift,
                0, 0, 0, 1, 0}));
        return pixels;
    }

    @Override
    public String toString() {
        return "ContrastFilterTransformation(contrast=" + contrast + ")";
    }
}
