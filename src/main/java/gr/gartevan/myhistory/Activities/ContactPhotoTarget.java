/*
 * Receives the contact's photo, loaded at 400 by 400 from the contact's photo URI. It keeps the
 * bitmap in the fragment's photo field, which savePersonImage copies to a new file on save, then
 * loads the same URI into the photo view with the memory cache skipped.
 */
package gr.gartevan.myhistory.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

class ContactPhotoTarget implements com.squareup.picasso.Target {
    final AddPeopleFragment fragment;
    ContactPhotoTarget(AddPeopleFragment fragment) { this.fragment = fragment; }
    // Bitmap loaded callback
    @Override
    public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {

                // Set the photo
                fragment.photo = bitmap;
                // Load into the view
                com.squareup.picasso.Picasso.with(fragment.getActivity())
                        .load(AddPeopleActivity.photoPath)
                        .skipMemoryCache()
                        .into(fragment.photoView);
            }

    /**
     * On failure, photo and the view stay as they were.
     */
    @Override
    public void onBitmapFailed(Drawable drawable) {
                // No action
            }

    @Override
    public void onPrepareLoad(Drawable drawable) {
                // No action
            }
        }
