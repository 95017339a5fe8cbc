/*
 * Drawer click handler that shows the memories screen. The MemoriesFragment kept in MainActivity's
 * static field is created on first use and reused afterwards. It is swapped into the main
 * container under tag "MP", and the drawer is closed.
 */
package gr.gartevan.myhistory.Activities;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import gr.gartevan.myhistory.R;

class MemoriesClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MemoriesClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Creating the fragment only when the field is null means every later click shows the same
        // instance, along with its retained filter state.
        if (MainActivity.mainFragment == null)
            MainActivity.mainFragment = new MemoriesFragment();

        this.mainActivity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, MainActivity.mainFragment, "MP")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();

        this.mainActivity.drawerLayout.closeDrawers();
    }
}
