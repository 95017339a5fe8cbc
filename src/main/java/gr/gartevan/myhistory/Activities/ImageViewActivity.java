/*
 * Full-screen host for SlideShowFragment, sharing the static memory and fullScreen fields within
 * the package; every creation sets fullScreen to true.
 */
package gr.gartevan.myhistory.Activities;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import gr.gartevan.myhistory.Model.Memory;
import gr.gartevan.myhistory.R;

public class ImageViewActivity extends android.support.v7.app.AppCompatActivity {

    static Memory memory;
    static boolean fullScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Request full screen while this activity is active
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window feature and flags are set before super.onCreate and setContentView, since a
        // feature can't be requested once content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        fullScreen = true;

        if (savedInstanceState == null) {
            // Set fragment to container
            getSupportFragmentManager().beginTransaction().add(R.id.container, new SlideShowFragment()).commit();
        }
    }

}
