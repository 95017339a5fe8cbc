/*
 * Receives the bitmap loaded from the cropped image, which the crop step writes to the shared temp
 * file. It keeps the bitmap in photo for savePersonImage and then loads the path into the view
 * with the memory cache skipped, so an earlier image cached under that path is not shown.
 */
package gr.gartevan.myhistory.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

class CropPhotoTarget implements com.squareup.picasso.Target {
    final AddPeopleFragment fragment;
    CropPhotoTarget(AddPeopleFragment fragment) { this.fragment = fragment; }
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
