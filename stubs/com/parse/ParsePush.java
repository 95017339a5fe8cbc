// Stand-in for the Parse SDK's push channels, which can't be used here (no service, no network):
// subscriptions are kept in memory and answered on the main thread.
package com.parse;

import java.util.HashSet;
import java.util.Set;

public class ParsePush {

    private static final Set<String> channels = new HashSet<>();

    public static void subscribeInBackground(String channel, final SaveCallback callback) {
        channels.add(channel);
        Parse.runLater(new Runnable() {
            @Override
            public void run() {
                callback.done(null);
            }
        });
    }
}
