/*
 * Click handler for the settings entry in the navigation drawer. It starts the settings activity
 * from the main activity with a fade transition, then closes the drawer.
 */
package gr.gartevan.myhistory.Activities;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    SettingsClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.mainActivity.getApplicationContext(), SettingsActivity.class);
        mainActivity.startActivity(intent);
        // Called right after startActivity so the fade animations apply to this launch.
        this.mainActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        this.mainActivity.drawerLayout.closeDrawers();
    }
}
