/*
 * Sets up libraries at process start: Joda time data for MainActivity's alarm math, then Parse
 * crash reporting, Parse, and a background push subscription reported to SubscribeCallback.
 */
package gr.gartevan.myhistory;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseCrashReporting;
import com.parse.ParsePush;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        net.danlew.android.joda.JodaTimeAndroid.init(this);

        ParseCrashReporting.enable(this);
        Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");
        ParsePush.subscribeInBackground("", new SubscribeCallback(this));
    }
}
