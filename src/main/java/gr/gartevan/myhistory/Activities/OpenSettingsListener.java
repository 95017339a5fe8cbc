/*
 * Dialog button handler that opens SettingsActivity over the signup fragment; SignupFragment
 * attaches it to the restore button shown when log-in fails with OBJECT_NOT_FOUND.
 */
package gr.gartevan.myhistory.Activities;

import android.content.DialogInterface;
import android.content.Intent;

class OpenSettingsListener implements DialogInterface.OnClickListener{

    final SignupFragment fragment;

    OpenSettingsListener(SignupFragment signupElements)
    {
        this.fragment=signupElements;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent=new Intent(fragment.getActivity(),SettingsActivity.class);
        fragment.startActivity(intent);
    }
}
