package gr.gartevan.myhistory.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Stores the cropped image in photo for savePersonImage. photoPath is read again on arrival, so it
 * must still point at the crop output.
 */
class CropPhotoTarget implements com.c.a.bj {
    final AddPeopleFragment fragment;
    CropPhotoTarget(AddPeopleFragment fragment) { this.fragment = fragment; }
    // Bitmap loaded callback
    @Override
    public void a(Bitmap bitmap, com.c.a.ar from) {
                // Set the photo
                fragment.photo = bitmap;
                // Load into the view
                com.c.a.al.a(fragment.getActivity())
                        .a(AddPeopleActivity.photoPath)
                        .e()
                        .a(fragment.photoView);
            }

    @Override
    public void a(Drawable drawable) {
                // No action
            }

    @Override
    public void b(Drawable drawable) {
                // No action
            }
        }
