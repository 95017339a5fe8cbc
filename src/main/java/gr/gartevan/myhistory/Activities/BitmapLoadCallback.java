/*
 * Acts as a Picasso load target: it writes the received image to disk through the fragment, then
 * records the saved path as a new image Media object in the Memories Realm and in the screen's
 * media list.
 */
package gr.gartevan.myhistory.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import gr.gartevan.myhistory.Model.Media;

import io.realm.Realm;

class BitmapLoadCallback implements com.squareup.picasso.Target {

    final AddMemoryFragment activity;

    BitmapLoadCallback(AddMemoryFragment targetActivity) {

        activity = targetActivity;

    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {

        String savedUrl = activity.saveToDisk(bitmap);

        // A null path from saveToDisk means nothing is recorded in Realm or shown on screen.
        if (savedUrl != null) {

            Realm realm = Realm.getInstance(activity.getActivity(), "Memories");
            realm.beginTransaction();
            Media media = realm.createObject(Media.class);
            media.setPath(savedUrl);
            media.setType(Media.TYPE_IMAGE);
            AddMemoryActivity.mediaList.add(media);
            realm.commitTransaction();
            // The adapter list is filled after the commit, and notifyDataSetChanged then redraws
            // the grid with the new item.
            activity.mediaAdapter.images.add(media);
            activity.mediaAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onBitmapFailed(Drawable drawable) {

    }

    @Override
    public void onPrepareLoad(Drawable drawable) {


    }
}
