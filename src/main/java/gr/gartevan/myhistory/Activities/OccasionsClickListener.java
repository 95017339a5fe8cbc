/*
 * Drawer click handler that shows the occasions screen. The OccasionsFragment kept in
 * MainActivity's static field is created on first use and reused afterwards. It is swapped into
 * the main container under tag "OT", and the drawer is closed.
 */
package gr.gartevan.myhistory.Activities;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import gr.gartevan.myhistory.R;

class OccasionsClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    OccasionsClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Creating the fragment only when the field is null means each later click replaces the
        // container with the same instance.
        if (MainActivity.occasionsFragment == null)
            MainActivity.occasionsFragment = new OccasionsFragment();

        this.mainActivity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, MainActivity.occasionsFragment, "OT")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();

        this.mainActivity.drawerLayout.closeDrawers();
    }
}
