/*
 * Holder for one tile of a memory's media grid, with a play icon that MemoryImagesAdapter shows
 * for videos.
 */
package gr.gartevan.myhistory.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import gr.gartevan.myhistory.Activities.ImageViewActivity;
import gr.gartevan.myhistory.R;

/**
 * A tap on the image opens ImageViewActivity with the memory ID and this holder's getAdapterPosition() value.
 */
public class MemoryImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView image;
    ImageView playIcon;

    public MemoryImageHolder(final View view) {
        super(view);

        image = (ImageView) view.findViewById(R.id.memory_image_imageView);
        playIcon = (ImageView) view.findViewById(R.id.memory_play_imageview);

        image.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        final Intent i;

        i = new Intent(itemView.getContext(), ImageViewActivity.class);
        // memoryId is static, so this is the ID given to the most recently created
        // MemoryImagesAdapter.
        i.putExtra("ID", MemoryImagesAdapter.memoryId);
        // The position matches this tile's index in MemoryImagesAdapter.images.
        i.putExtra("POS", getAdapterPosition());
        itemView.getContext().startActivity(i);
    }
}
