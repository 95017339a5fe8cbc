/*
 * Shows all the media of one memory as tiles. The caller fills the static images list. Photos load
 * through Picasso with a 500x500 center-crop, and videos load through the thumbnail loader with a
 * play icon. The memory ID is kept static so a tapped holder can pass it on along with its
 * position.
 */
package gr.gartevan.myhistory.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import gr.gartevan.myhistory.Model.Media;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.image.VideoThumbnailRequestHandler;

import java.util.ArrayList;
import java.util.List;

public class MemoryImagesAdapter extends RecyclerView.Adapter {

    /**
     * Public, static raw list of Media. Each constructor replaces it, and holder positions index
     * into it.
     */
    public static List images;
    private Picasso imageLoader;
    /**
     * Each constructor overwrites this, and MemoryImageHolder.onClick reads it.
     */
    static String memoryId;

    public MemoryImagesAdapter(final Context context, final String id) {
        images = new ArrayList();
        memoryId = id;
        imageLoader = VideoThumbnailRequestHandler.loader(context);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createImageHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindImage((MemoryImageHolder) holder, position);
    }

    public void bindImage(final MemoryImageHolder holder, final int position) {
        if (((Media) images.get(position)).getType() == Media.TYPE_IMAGE) {
            Picasso.with(holder.itemView.getContext())
                    .load(((Media) images.get(position)).getPath())
                    .resize(500, 500)
                    .centerCrop()
                    .into(holder.image);
            // The play icon is set both ways because holders are recycled between images and
            // videos.
            holder.playIcon.setVisibility(View.GONE);
        } else if (((Media) images.get(position)).getType() == Media.TYPE_VIDEO) {
            // Only the path part of the parsed URI reaches the thumbnail loader.
            imageLoader.load(Uri.parse(((Media) images.get(position)).getPath()).getPath())
                    .into(holder.image);
            holder.playIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * viewType is ignored, and every tile uses the same layout.
     */
    public MemoryImageHolder createImageHolder(final ViewGroup parent, final int viewType) {
        final View view;

        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_memory_images_layout, parent, false);
        return new MemoryImageHolder(view);
    }
}
