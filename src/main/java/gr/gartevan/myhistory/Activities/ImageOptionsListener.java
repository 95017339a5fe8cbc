/*
 * Sends the choice made in the photo options dialog to the fragment method that starts that image
 * source.
 */
package gr.gartevan.myhistory.Activities;

import android.content.DialogInterface;

class ImageOptionsListener implements DialogInterface.OnClickListener {
    final AddPeopleFragment fragment;
    ImageOptionsListener(AddPeopleFragment fragment) { this.fragment = fragment; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
                        // The indexes follow the dialog's item order: 0 is gallery, 1 is camera,
                        // and any other index is crop.
                        if (which == 0) {
                            fragment.pickGalleryImage();
                } else if (which == 1) {
                            fragment.takeCameraPhoto();
                        } else {
                            fragment.cropPhoto();
                        }
                    }
                }
