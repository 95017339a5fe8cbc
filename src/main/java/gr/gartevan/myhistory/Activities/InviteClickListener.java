/*
 * A view click listener that builds an ACTION_SEND text intent from the profile fragment's invite
 * string and opens it through a titled chooser.
 */
package gr.gartevan.myhistory.Activities;

import android.content.Intent;
import android.view.View;

import gr.gartevan.myhistory.R;

/**
 * Sends an invitation to the app as plain text through the share chooser.
 */
class InviteClickListener implements View.OnClickListener{
    final ProfileFragment fragment;

    InviteClickListener(ProfileFragment f){
        fragment=f;
    }

    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Both strings come from the fragment's resources, so the fragment must be attached when
        // the click arrives.
        sendIntent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.INVITE_TEXT));
        fragment.startActivity(Intent.createChooser(sendIntent, fragment.getString(R.string.INVITE)));
    }
}
