/*
 * Finishes a profile update once the Parse save returns: it closes the progress dialog, then
 * commits the fragment's open Realm transaction and ends the activity with RESULT_OK, or on error
 * rolls the transaction back and shows the message.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.SaveCallback;

class SaveDoneCallback extends SaveCallback{

    final SignupFragment fragment;

    SaveDoneCallback(SignupFragment signupElements)
    {
        this.fragment=signupElements;
    }
    @Override
    public void done(ParseException e) {
        fragment.progressDialog.dismiss();
        if (e == null) {
            fragment.realm.commitTransaction();
            fragment.getActivity().setResult(Activity.RESULT_OK);
            fragment.getActivity().finish();
        } else {
            fragment.realm.cancelTransaction();
            Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
