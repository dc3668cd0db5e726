// Stand-in for glide-transformations 3.x (jp.wasabeef.glide.transformations.gpu): VignetteFilterTransformation, edges faded into a colour
package jp.wasabeef.glide.transformations.gpu;

import android.graphics.PointF;

import java.util.Arrays;

/**
 * center is a fraction of the image's width and height (0..1); color is red, green, blue (0..1);
 * the fade starts at distance start from the centre and is complete at end.
 */
public class VignetteFilterTransformation extends GPUFilterTransformation {

    private final PointF center;
    private final float[] color;
    private final float start;
    private final float end;

    /**
     * The library's class also has a no-argument constructor (centre 0.5,0.5, black, start 0, end
     * 0.75), which this stub lacks.
     */
    public VignetteFilterTransformation(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = (x + 0.5f) / width - center.x;
                float dy = (y + 0.5f) / height - center.y;
                float distance = (float) Math.sqrt(dx * dx + dy * dy);
                float t = Math.min(Math.max((distance - start) / (end - start), 0f), 1f);
                float fade = t * t * (3f - 2f * t);
                int i = y * width + x;
                int p = pixels[i];
                int r = clamp(((p >> 16) & 0xff) * (1f - fade) + color[0] * 255f * fade);
                int g = clamp(((p >> 8) & 0xff) * (1f - fade) + color[1] * 255f * fade);
                int b = clamp((p & 0xff) * (1f - fade) + color[2] * 255f * fade);
                pixels[i] = (p & 0xff000000) | (r << 16) | (g << 8) | b;
            }
        }
        return pixels;
    }

    @Override
    public String toString() {
        return "VignetteFilterTransformation(center=" + center.x + "," + center.y
                + ", color=" + Arrays.toString(color) + ", start=" + start + ", end=" + end + ")";
    }
}
