package gr.gartevan.myhistory.adapter;

import android.content.DialogInterface;

class DeletePhotoClickListener implements DialogInterface.OnClickListener{

    final AddMemoryImageHolder h;

    DeletePhotoClickListener(final AddMemoryImageHolder h) {
        this.h = h;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // h.getAdapterPosition() is read when YES is pressed, not when the dialog opened.
        h.listener.handlePosition(h.getAdapterPosition());
    }

}
