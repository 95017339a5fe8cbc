/*
 * Shows the photos and videos picked for a new memory. The caller fills the public images list and
 * notifies the adapter. Each row's view type is the media's Type; images load through Picasso with
 * a 300x300 center-crop and videos through the thumbnail loader. All holders share one
 * PositionListener, which receives the deletion requests.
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
import gr.gartevan.myhistory.listeners.PositionListener;

import java.util.ArrayList;
import java.util.List;

public class AddMemoryImagesAdapter extends RecyclerView.Adapter {

    /**
     * The caller writes this list directly and the adapter never adds or removes entries, so every
     * change needs a notify call from outside.
     */
    public List<Media> images;
    private Picasso imageLoader;
    private PositionListener listener;

    public AddMemoryImagesAdapter(final Context context, final PositionListener listener) {
        // Separate loader with VideoThumbnailRequestHandler, used only for videos. Images go
        // through the shared Picasso.with(context) instance.
        imageLoader = VideoThumbnailRequestHandler.loader(context);
        images = new ArrayList();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Returns 0 for images and 1 for videos, but createImageHolder ignores it and inflates the
        // same layout for both.
        return images.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createImageHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindImage((AddMemoryImageHolder) holder, position);
    }

    public void bindImage(final AddMemoryImageHolder holder, final int position) {
        // A Type other than the two constants loads nothing into the view.
        if (images.get(position).getType() == Media.TYPE_IMAGE) {
            Picasso.with(holder.itemView.getContext())
                    .load(images.get(position).getPath())
                    .resize(300, 300)
                    .centerCrop()
                    .into(holder.image);

        } else if (images.get(position).getType() == Media.TYPE_VIDEO) {
            // Uri.parse(...).getPath() keeps only the path component, so a file URI string reaches
            // the thumbnail loader as its bare path.
            imageLoader.load(Uri.parse(images.get(position).getPath()).getPath())
                    .into(holder.image);

        }
    }

    public AddMemoryImageHolder createImageHolder(final ViewGroup parent, final int viewType) {
        final View view;

        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_add_memory_images_layout, parent, false);
        return new AddMemoryImageHolder(view, listener);
    }
}
