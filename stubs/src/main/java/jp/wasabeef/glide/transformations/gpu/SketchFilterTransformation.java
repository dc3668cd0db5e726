// Stand-in for glide-transformations 3.x (jp.wasabeef.glide.transformations.gpu): SketchFilterTransformation, dark Sobel edges on white
package jp.wasabeef.glide.transformations.gpu;

public class SketchFilterTransformation extends GPUFilterTransformation {

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        float[] edges = edges(pixels, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int v = clamp((1f - edges[i]) * 255f);
            pixels[i] = (pixels[i] & 0xff000000) | (v << 16) | (v << 8) | v;
        }
        return pixels;
    }

    @Override
    public String toString() {
        return "SketchFilterTransformation()";
    }
}
