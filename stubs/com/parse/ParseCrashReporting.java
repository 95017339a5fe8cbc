// Stand-in for the Parse SDK's crash reporting, which can't be used here: the service that received
// the reports is gone, so crashes are left to the system's own handler.
package com.parse;

import android.content.Context;

public class ParseCrashReporting {

    public static void enable(Context context) {
    }
}
