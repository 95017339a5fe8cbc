// Stand-in for the Parse SDK's analytics, which can't be used here (no service, no network): events
// go to the log instead.
package com.parse;

import android.util.Log;

import java.util.Map;

public class ParseAnalytics {

    public static void trackEventInBackground(String name, Map<String, String> dimensions) {
        Log.i("ParseAnalytics", name + " " + dimensions);
    }
}
