/*
 * Picasso request handler that turns a video file path into a thumbnail bitmap, together with a
 * shared Picasso instance that uses it.
 */
package gr.gartevan.myhistory.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

public class VideoThumbnailRequestHandler extends RequestHandler {

    /**
     * One loader, with its threads and cache, serves every adapter that shows video thumbnails.
     */
    private static Picasso loader;

    /**
     * The loader is built from the first context passed in and reused afterwards; later contexts
     * are ignored.
     */
    public static Picasso loader(Context context) {
        if (loader == null) loader = new Picasso.Builder(context)
                .addRequestHandler(new VideoThumbnailRequestHandler())
                .build();
        return loader;
    }

    @Override public boolean canHandleRequest(Request data) {

        // Because every request is accepted, any URI given to this loader is treated as the path
        // of a video file.
        return true;
    }

    @Override public Result load(Request request, int networkPolicy) {

        // Only the URI's path is used, and MINI_KIND asks the platform for a small thumbnail.
        // Picasso is told that the result was loaded from disk.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(request.uri.getPath(),
                MediaStore.Video.Thumbnails.MINI_KIND);

        return new Result(bitmap, Picasso.LoadedFrom.DISK);
    }
}
