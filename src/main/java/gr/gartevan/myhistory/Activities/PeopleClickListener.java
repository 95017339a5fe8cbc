/*
 * Drawer click handler that shows the people screen. The PeopleFragment kept in MainActivity's
 * static field is created on first use and reused afterwards. It is swapped into the main
 * container under tag "PLT", and the drawer is closed.
 */
package gr.gartevan.myhistory.Activities;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import gr.gartevan.myhistory.R;

class PeopleClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    PeopleClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Creating the fragment only when the field is null means each later click replaces the
        // container with the same instance.
        if (MainActivity.peopleFragment == null)
            MainActivity.peopleFragment = new PeopleFragment();

        this.mainActivity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, MainActivity.peopleFragment, "PLT")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();

        this.mainActivity.drawerLayout.closeDrawers();
    }
}
