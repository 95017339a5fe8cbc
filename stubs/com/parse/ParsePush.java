// Stand-in for the Parse SDK's push channels, which can't be used here (no service, no network):
// a subscription is answered on the main thread.
package com.parse;

public class ParsePush {

    public static void subscribeInBackground(String channel, final SaveCallback callback) {
        Parse.runLater(new Runnable() {
            @Override
            public void run() {
                callback.done(null);
            }
        });
    }
}
