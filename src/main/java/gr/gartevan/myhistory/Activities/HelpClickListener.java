/*
 * Click handler for the help entry in the navigation drawer. It starts the help activity from the
 * main activity with a fade transition, then closes the drawer.
 */
package gr.gartevan.myhistory.Activities;

import android.content.Intent;
import android.view.View;

class HelpClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    HelpClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.mainActivity.getApplicationContext(), HelpActivity.class);
        mainActivity.startActivity(intent);
        // Must come right after startActivity so the fade animations apply to this launch.
        mainActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        this.mainActivity.drawerLayout.closeDrawers();
    }
}
