package gr.gartevan.myhistory.Activities;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

/**
 * Hands the answer of the log-in started by updateExistingProfile back to the fragment.
 */
class LogInDoneCallback extends LogInCallback {

    final SignupFragment fragment;

    LogInDoneCallback(SignupFragment signupElements)
    {
        this.fragment=signupElements;
    }
    @Override
    public void done(ParseUser user, ParseException e) {
        fragment.updateExistingProfile(user, e);
    }
}
