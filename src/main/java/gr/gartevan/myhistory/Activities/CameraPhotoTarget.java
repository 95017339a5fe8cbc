package gr.gartevan.myhistory.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Stores the camera image in photo for savePersonImage. photoPath is read again on arrival, so it
 * must still point at the temp file.
 */
class CameraPhotoTarget implements com.c.a.bj {
    final AddPeopleFragment fragment;
    CameraPhotoTarget(AddPeopleFragment fragment) { this.fragment = fragment; }
    // Bitmap loaded callback
    @Override
    public void a(Bitmap bitmap, com.c.a.ar from) {
                // Show the photo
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
