/*
 * Opens the sign-up step. The welcome screen's button adds a SignupFragment over the registration
 * container under tag ST and records it on the back stack, so Back returns to the welcome screen.
 */
package gr.gartevan.myhistory.Activities;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import gr.gartevan.myhistory.R;

class RegisterClickListener implements View.OnClickListener{
    final WelcomeFragment fragment;

    RegisterClickListener(WelcomeFragment f){
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.getFragmentManager().beginTransaction()
                .add(R.id.registration_container,new SignupFragment(), "ST")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack("ST")
                .commit();
    }

}
