/*
 * Turns a choice in the image options dialog into a call on the signup fragment.
 */
package gr.gartevan.myhistory.Activities;

import android.content.DialogInterface;

class ImageOptionsClickListener implements DialogInterface.OnClickListener{

    final SignupFragment fragment;

    ImageOptionsClickListener(SignupFragment signupElements)
    {
        this.fragment=signupElements;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Item 0 picks from the gallery and 1 captures; any other value, button codes included,
        // crops.
        if (which == 0)
            fragment.pickImageFromGallery();
        else if (which == 1)
            fragment.captureImage();
        else
            fragment.cropImage();
    }
}
