package gr.gartevan.myhistory.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.bk;
import android.support.v7.widget.ch;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.al;
import com.c.a.an;

import gr.gartevan.myhistory.Model.Media;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.image.VideoThumbnailRequestHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the media of one memory. images and memoryId are static so that MemoryImageHolder can read
 * them on tap.
 */
public class MemoryImagesAdapter extends bk {

    public static List images;
    private al imageLoader;
    static String memoryId;

    public MemoryImagesAdapter(final Context context, final String id) {
        images = new ArrayList();
        // Constructing a newer adapter replaces memoryId for every existing holder.
        memoryId = id;
        imageLoader = new an(context)
                .a(new VideoThumbnailRequestHandler())
                .a();
    }

    @Override
    public int a() {
        return images.size();
    }

    @Override
    public ch a(final ViewGroup parent, final int viewType) {
        return createImageHolder(parent, viewType);
    }

    @Override
    public void a(final ch holder, final int position) {
        bindImage((MemoryImageHolder) holder, position);
    }

    public void bindImage(final MemoryImageHolder holder, final int position) {
        // Images load at 500 by 500 and hide the play icon, while videos show it. Any other type
        // leaves the holder unchanged.
        if (((Media) images.get(position)).getType() == Media.TYPE_IMAGE) {
            al.a(holder.a.getContext())
                    .a(((Media) images.get(position)).getPath())
                    .a(500, 500)
                    .c()
                    .a(holder.image);
            holder.playIcon.setVisibility(View.GONE);
        } else if (((Media) images.get(position)).getType() == Media.TYPE_VIDEO) {
            imageLoader.a(Uri.parse(((Media) images.get(position)).getPath()).getPath())
                    .a(holder.image);
            holder.playIcon.setVisibility(View.VISIBLE);
        }
    }

    public MemoryImageHolder createImageHolder(final ViewGroup parent, final int viewType) {
        final View view;

        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_memory_images_layout, parent, false);
        return new MemoryImageHolder(view);
    }
}
