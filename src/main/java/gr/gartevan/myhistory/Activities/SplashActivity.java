/*
 * Full-screen splash: shows the splash image, then after 4000 ms runs SplashOpenMainRunnable,
 * which is handed this activity so it can call closeSplash.
 */
package gr.gartevan.myhistory.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import gr.gartevan.myhistory.R;

public class SplashActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title removal and full-screen flags must come before super.onCreate and setContentView
        // add content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView view = (ImageView) findViewById(R.id.splash_imageview);
        // fit() scales the image to the ImageView's measured size, so Picasso waits for layout
        // before it loads.
        com.squareup.picasso.Picasso.with(this).load(R.drawable.splash).fit().into(view);

        // Run SplashOpenMainRunnable after 4 seconds
        new Handler().postDelayed(new SplashOpenMainRunnable(this), 4000);
    }

    // Called by SplashOpenMainRunnable once MainActivity is started
    void closeSplash() {
        finish();
    }

}
