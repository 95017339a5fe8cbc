/*
 * Finishes a Parse sign-up: success commits the fragment's open Realm transaction and closes the
 * activity with RESULT_OK and a fade/slide exit; USERNAME_TAKEN keeps the transaction open and
 * retries as a log-in and update; any other error rolls back and shows the message.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.SignUpCallback;

class SignUpDoneCallback extends SignUpCallback{

    final SignupFragment fragment;

    SignUpDoneCallback(SignupFragment signupElements)
    {
        this.fragment=signupElements;
    }
    @Override
    public void done(ParseException e)
    {
        // Closed before branching, so the USERNAME_TAKEN path continues without a shown dialog.
        fragment.progressDialog.dismiss();
        if (e == null) {

            fragment.realm.commitTransaction();
            fragment.getActivity().setResult(Activity.RESULT_OK);
            fragment.getActivity().finish();
            fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
        }
        else if (e.getCode()==ParseException.USERNAME_TAKEN)
            fragment.updateExistingProfile();
        else {
            fragment.realm.cancelTransaction();
            Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
