// Stand-in for the Parse SDK's sign-up callback (the SDK can't be used here).
package com.parse;

public abstract class SignUpCallback {

    /**
     * e is null when the sign-up succeeded.
     */
    public abstract void done(ParseException e);
}
