/*
 * Picasso transformation that rescales a bitmap so that its longer side becomes 1000 pixels while
 * keeping its aspect ratio.
 */
package gr.gartevan.myhistory.image;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class AspectRatioTransform implements Transformation {

    private static final int MAX_WIDTH = 1000;

    @Override
    public Bitmap transform(Bitmap source) {


        // Landscape images fix the width and the rest fix the height, so 2000 by 1500 becomes 1000
        // by 750 and 500 by 800 becomes 625 by 1000.
        boolean mustShrink = source.getWidth() > source.getHeight();

        int targetWidth, targetHeight;
        if (mustShrink) {
            targetWidth = MAX_WIDTH;
            targetHeight = Math.round(((float) MAX_WIDTH / source.getWidth()) * source.getHeight());
        } else {
            targetHeight = MAX_WIDTH;
            targetWidth = Math.round(((float) MAX_WIDTH / source.getHeight()) * source.getWidth());
        }


        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
        // Picasso expects a transformation to recycle its source when it returns a new bitmap, but
        // not when the same object comes back.
        if (result != source) {

            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {

        return "AspectRatioTransform";
    }
}
