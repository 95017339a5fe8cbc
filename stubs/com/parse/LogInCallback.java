// Stand-in for the Parse SDK's log-in callback (the SDK can't be used here).
package com.parse;

public abstract class LogInCallback {

    /**
     * e is null when the log-in succeeded; user is then the account logged in to.
     */
    public abstract void done(ParseUser user, ParseException e);
}
