package com.blur;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Blurs the loaded bitmap with a box blur: every pixel becomes the mean of the radius pixels on
 * each side of it, first along the rows and then along the columns. Edge pixels are repeated.
 */
public class BlurTransformation implements Transformation {

    private final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        int[] rows = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);

        // Pass 0 reads pixels into rows along each row, pass 1 reads rows back into pixels along
        // each column.
        for (int pass = 0; pass < 2; pass++) {
            int[] in = pass == 0 ? pixels : rows;
            int[] out = pass == 0 ? rows : pixels;
            int lines = pass == 0 ? height : width;
            int length = pass == 0 ? width : height;
            int step = pass == 0 ? 1 : width;
            int count = 2 * radius + 1;

            for (int line = 0; line < lines; line++) {
                int start = pass == 0 ? line * width : line;
                int a = 0, r = 0, g = 0, b = 0;
                for (int i = -radius; i <= radius; i++) {
                    int p = in[start + Math.min(Math.max(i, 0), length - 1) * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                for (int i = 0; i < length; i++) {
                    out[start + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | b / count;
                    // Slide the window one pixel on: the pixel at i + radius + 1 comes in and the
                    // one at i - radius goes out.
                    int in1 = in[start + Math.min(i + radius + 1, length - 1) * step];
                    int out1 = in[start + Math.max(i - radius, 0) * step];
                    a += (in1 >>> 24) - (out1 >>> 24);
                    r += ((in1 >> 16) & 0xff) - ((out1 >> 16) & 0xff);
                    g += ((in1 >> 8) & 0xff) - ((out1 >> 8) & 0xff);
                    b += (in1 & 0xff) - (out1 & 0xff);
                }
            }
        }

        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        // A transformation that returns a new bitmap must recycle the source.
        source.recycle();
        return blurred;
    }

    @Override
    public String key() {
        return "blur(" + radius + ")";
    }
}
