/*
 * Opens the gallery, camera and crop options dialog when the person's photo is tapped.
 */
package gr.gartevan.myhistory.Activities;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
    final AddPeopleFragment fragment;
    PhotoClickListener(AddPeopleFragment fragment) { this.fragment = fragment; }
    @Override
    public void onClick(View v) {
                // Show the image options
                fragment.showImageOptions();
            }
        }
