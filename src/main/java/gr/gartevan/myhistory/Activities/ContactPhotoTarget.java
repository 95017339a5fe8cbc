package gr.gartevan.myhistory.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Stores the loaded contact photo in photo for savePersonImage and shows photoPath in photoView.
 * Neither drawable callback changes anything.
 */
class ContactPhotoTarget implements com.c.a.bj {
    final AddPeopleFragment fragment;
    ContactPhotoTarget(AddPeopleFragment fragment) { this.fragment = fragment; }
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
