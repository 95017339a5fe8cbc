/*
 * Closes the activity hosting a ProfileViewFragment with RESULT_OK, so the activity that started
 * it gets a success result in its onActivityResult.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.view.View;

class FinishClickListener implements View.OnClickListener{
    final ProfileViewFragment fragment;

    FinishClickListener(ProfileViewFragment f){
        fragment=f;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().setResult(Activity.RESULT_OK);
        fragment.getActivity().finish();
    }
}
