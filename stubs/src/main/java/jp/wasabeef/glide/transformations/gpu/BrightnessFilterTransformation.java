// Stand-in for glide-transformations 3.x (jp.wasabeef.glide.transformations.gpu): BrightnessFilterTransformation, the brightness (-1..1) added to each colour
package jp.wasabeef.glide.transformations.gpu;

import android.graphics.ColorMatrix;

public class BrightnessFilterTransformation extends GPUFilterTransformation {

    private final float brightness;

    public BrightnessFilterTransformation(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        float shift = brightness * 255f;
        applyColorMatrix(pixels, new ColorMatrix(new float[]{
                1, 0, 0, 0, shift,
                0, 1, 0, 0, shift,
                0, 0, 1, 0, shift,
                0, 0, 0, 1, 0}));
        return pixels;
    }

    @Override
    public String toString() {
        return "BrightnessFilterTransformation(brightness=" + brightness + ")";
    }
}
