// Stand-in for the Parse SDK (sign-in, push and analytics service), which can't be used here: its
// 1.9 client is not served and the service behind it is gone. No network; accounts live in memory.
package com.parse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Parse {

    /**
     * The keys name an app on the service; with no service there is nothing to set up.
     */
    public static void initialize(Context context, String applicationId, String clientKey) {
    }

    /**
     * Runs a callback later on the main thread, as the service's answers arrive.
     */
    static void runLater(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
