package gr.gartevan.myhistory.image;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.c.a.ar;
import com.c.a.ay;
import com.c.a.bc;
import com.c.a.bd;

public class VideoThumbnailRequestHandler extends bc {

    /**
     * Accepts every request, so any request reaching this handler is read as a video file path.
     */
    @Override public boolean a(ay data) {

        return true;
    }

    @Override public bd a(ay request, int networkPolicy) {

        // createVideoThumbnail returns null when the video cannot be decoded.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(request.d.getPath(),
                MediaStore.Video.Thumbnails.MINI_KIND);

        return new bd(bitmap, ar.DISK);
    }
}
