// Stand-in for glide-transformations 3.x (jp.wasabeef.glide.transformations.gpu): SwirlFilterTransformation, pixels turned about a centre, most at the centre
package jp.wasabeef.glide.transformations.gpu;

import android.graphics.PointF;

/**
 * radius and center are fractions of the image's width and height (0..1); angle is in turns at
 * the centre, falling off with the square of the distance to the radius.
 */
public class SwirlFilterTransformation extends GPUFilterTransformation {

    private final float radius;
    private final float angle;
    private final PointF center;

    public SwirlFilterTransformation(float radius, float angle, PointF center) {
        this.radius = radius;
        this.angle = angle;
        this.center = center;
    }

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = (x + 0.5f) / width - center.x;
                float dy = (y + 0.5f) / height - center.y;
                float distance = (float) Math.sqrt(dx * dx + dy * dy);
                int source = y * width + x;
                if (distance < radius) {
                    float percent = (radius - distance) / radius;
                    // The library's swirl turns by percent² × angle × 8 radians, so the same angle
                    // turns more there than this stub's 2π per unit.
                    double theta = percent * percent * angle * 2 * Math.PI;
                    double sin = Math.sin(theta);
                    double cos = Math.cos(theta);
                    int sx = (int) ((center.x + dx * cos - dy * sin) * width);
                    int sy = (int) ((center.y + dx * sin + dy * cos) * height);
                    source = Math.min(Math.max(sy, 0), height - 1) * width
                            + Math.min(Math.max(sx, 0), width - 1);
                }
                out[y * width + x] = pixels[source];
            }
        }
        return out;
    }

    @Override
    public String toString() {
        return "SwirlFilterTransformation(radius=" + radius + ", angle=" + angle
                + ", center=" + center.x + "," + center.y + ")";
    }
}
