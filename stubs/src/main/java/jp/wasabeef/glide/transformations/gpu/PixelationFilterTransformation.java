// Stand-in for glide-transformations 3.x (jp.wasabeef.glide.transformations.gpu): PixelationFilterTransformation, blocks of the given size (px) filled with their average
package jp.wasabeef.glide.transformations.gpu;

public class PixelationFilterTransformation extends GPUFilterTransformation {

    private final float pixel;

    public PixelationFilterTransformation(float pixel) {
        this.pixel = pixel;
    }

    @Override
    protected int[] filter(int[] pixels, int width, int height) {
        // Unlike the library's shader, which colours each block from one sampled pixel, this stub
        // averages every pixel in the block.
        int block = Math.max(1, Math.round(pixel));
        for (int top = 0; top < height; top += block) {
            for (int left = 0; left < width; left += block) {
                int bottom = Math.min(top + block, height);
                int right = Math.min(left + block, width);
                long a = 0, r = 0, g = 0, b = 0;
                for (int y = top; y < bottom; y++) {
                    for (int x = left; x < right; x++) {
                        int p = pixels[y * width + x];
                        a += p >>> 24;
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                    }
                }
                int count = (bottom - top) * (right - left);
                int average = (int) ((a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count));
                for (int y = top; y < bottom; y++) {
                    for (int x = left; x < right; x++) {
                        pixels[y * width + x] = average;
                    }
                }
            }
        }
        return pixels;
    }

    @Override
    public String toString() {
        return "PixelationFilterTransformation(pixel=" + pixel + ")";
    }
}
