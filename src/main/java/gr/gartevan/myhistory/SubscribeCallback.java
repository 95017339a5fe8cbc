/*
 * Receives the push subscription's outcome; e is non-null on failure, and done does nothing either
 * way.
 */
package gr.gartevan.myhistory;

import com.parse.ParseException;
import com.parse.SaveCallback;

class SubscribeCallback extends SaveCallback {
    final App app;

    SubscribeCallback(App app) {
        this.app = app;
    }

    @Override
    public void done(ParseException e) {

    }
}
