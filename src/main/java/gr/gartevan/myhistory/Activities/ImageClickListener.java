/*
 * Click handler that forwards a tap on the profile photo to the signup fragment's image-source
 * dialog.
 */
package gr.gartevan.myhistory.Activities;

import android.view.View;

class ImageClickListener implements View.OnClickListener{

    final SignupFragment fragment;

    ImageClickListener(SignupFragment signupElements)
    {
        this.fragment=signupElements;
    }
    @Override
    public void onClick(View v)
    {
        fragment.showImageOptions();
    }
}
