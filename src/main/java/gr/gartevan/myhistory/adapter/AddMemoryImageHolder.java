/*
 * Row holder for the media strip shown while a memory is being added. A long press on the image
 * opens a confirm dialog, and YES creates a DeletePhotoClickListener that passes this holder's
 * adapter position to the shared PositionListener.
 */
package gr.gartevan.myhistory.adapter;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.listeners.PositionListener;

public class AddMemoryImageHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener{
    ImageView image;
    /**
     * Package-visible so DeletePhotoClickListener can read it.
     */
    PositionListener listener;

    public AddMemoryImageHolder(final View view, final PositionListener lstnr) {
        super(view);
        image = (ImageView) view.findViewById(R.id.memory_image_imageView);
        image.setOnLongClickListener(this);
        listener = lstnr;
    }

    @Override
    public boolean onLongClick(final View v) {
        final AlertDialog.Builder builder;

            builder = new AlertDialog.Builder(v.getContext());
            builder.setTitle(R.string.DIALOG_DELETE_PHOTO_TITLE);
            builder.setMessage(R.string.DIALOG_DELETE_PHOTO_DESCRIPTION);
            builder.setNegativeButton(R.string.CANCEL, null);
            builder.setPositiveButton(R.string.YES, new DeletePhotoClickListener(this));
            builder.show();
        // Returning false marks the long click as not consumed.
        return false;
    }
}
