/*
 * Handles taps on a people row's SMS button. It reads the phone number of the person at the
 * holder's current adapter position from PeopleListAdapter.people and opens a messaging app
 * addressed to that number. A toast appears instead when the number is empty or when nothing
 * handles the intent.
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

class SmsClickListener implements View.OnClickListener {

    final PeopleViewHolder holder;
    final View view;

    SmsClickListener(PeopleViewHolder holder, View view) {

        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        // An empty phone string skips the intent and shows the NO_PHONE toast.
        if (!PeopleListAdapter.people.get(holder.getAdapterPosition()).getPhone().equals("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // ACTION_VIEW with an smsto: URI opens a conversation with the number; a phone of 555
            // gives smsto:555.
            intent.setData(Uri.parse("smsto:" + PeopleListAdapter.people.get(holder.getAdapterPosition()).getPhone()));


            PackageManager packageManager = view.getContext().getPackageManager();
            // Looking up a matching activity first avoids ActivityNotFoundException when no app
            // handles SMS.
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
