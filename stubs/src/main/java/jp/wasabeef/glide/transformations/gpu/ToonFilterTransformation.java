// Stand-in for glide-transformations 3.x (jp.wasabeef.glide.transformations.gpu): ToonFilterTransformation, black Sobel edges over colours cut to 10 levels
package jp.wasabeef.glide.transformations.gpu;

public class ToonFilterTransformation extends GPUFilterTransformation {

    /**
     * Fixed here; the library's class also takes the threshold and level count as constructor
     * arguments, defaulting to these values.
     */
    private static final float THRESHOLD = 0.2f;
    private static final float LEVELS = 10f;

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        float[] edges = edges(pixels, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            if (edges[i] > THRESHOLD) {
                pixels[i] = p & 0xff000000;
            } else {
                pixels[i] = (p & 0xff000000) | (level((p >> 16) & 0xff) << 16)
                        | (level((p >> 8) & 0xff) << 8) | level(p & 0xff);
            }
        }
        return pixels;
    }

    private static int level(int channel) {
        return clamp((float) Math.floor(channel / 255f * LEVELS + 0.5f) / LEVELS * 255f);
    }

    @Override
    public String toString() {
        return "ToonFilterTransformation()";
    }
}
