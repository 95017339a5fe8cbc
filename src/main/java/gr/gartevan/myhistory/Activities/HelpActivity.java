/*
 * Shows the help page: onCreate sets up the styled toolbar and adds HelpFragment to the container
 * on a fresh start only, and leaving plays a slide-in and fade-out transition.
 */
package gr.gartevan.myhistory.Activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import gr.gartevan.myhistory.R;

public class HelpActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        // Initialize toolbar needed features
        Toolbar toolbar = (Toolbar) findViewById(R.id.help_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitle);

        if (savedInstanceState == null) {
            // Set fragment (help information page) to activity content
            getSupportFragmentManager().beginTransaction().add(R.id.container, new HelpFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first so the activity is already finishing, and
        // overridePendingTransition then applies to that exit.
        super.onBackPressed();

        // Animate transition
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

}
