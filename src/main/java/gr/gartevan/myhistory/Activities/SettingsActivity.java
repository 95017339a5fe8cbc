package gr.gartevan.myhistory.Activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import gr.gartevan.myhistory.R;

public class SettingsActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Initialize toolbar needed features
        Toolbar toolbar = (Toolbar) findViewById(R.id.settings_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitle);

        // SettingsFragment is a framework PreferenceFragment, so it goes through
        // getFragmentManager(). After recreation it comes back from saved state.
        if (savedInstanceState == null) {
            // Set fragment (settings page) to activity content
            getFragmentManager().beginTransaction().add(R.id.container, new SettingsFragment()).commit();
        }
    }

}
