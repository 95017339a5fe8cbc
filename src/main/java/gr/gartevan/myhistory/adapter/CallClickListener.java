/*
 * Handles taps on a people row's call button. It looks up the person at the holder's current
 * adapter position in the shared PeopleListAdapter.people list and, when that person has a phone
 * number, opens the dialer with it. A toast appears instead when the number is empty or when no
 * installed app can take the dial intent.
 */
package gr.gartevan.myhistory.adapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.R;

import java.util.List;

class CallClickListener implements View.OnClickListener {

    final PeopleViewHolder holder;
    final View view;

    CallClickListener(PeopleViewHolder holder, View view) {

        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        // An empty phone string skips building the intent and goes straight to the NO_PHONE toast.
        if (!PeopleListAdapter.people.get(holder.getAdapterPosition()).getPhone().equals("")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only fills in the dialer and does not place the call; a phone of 555
            // gives the data tel:555.
            intent.setData(Uri.parse("tel:" + PeopleListAdapter.people.get(holder.getAdapterPosition()).getPhone()));


            PackageManager packageManager = view.getContext().getPackageManager();
            // Checking for a matching activity first keeps startActivity from throwing
            // ActivityNotFoundException on a device with no dialer.
            List activities = packageManager.queryIntentActivities(intent, 0);
            boolean isIntentSafe = activities.size() > 0;
            if (isIntentSafe) {
                view.getContext().startActivity(intent);
            } else {
                Toast.makeText(v.getContext(), R.string.TOAST_NO_SUPPORTED_ACTION, Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
                Toast.makeText(view.getContext(), R.string.NO_PHONE, Toast.LENGTH_SHORT).show();
        }
    }
}
