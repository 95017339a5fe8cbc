// Stand-in for the Parse SDK's save callback (the SDK can't be used here).
package com.parse;

public abstract class SaveCallback {

    /**
     * e is null when the save succeeded.
     */
    public abstract void done(ParseException e);
}
