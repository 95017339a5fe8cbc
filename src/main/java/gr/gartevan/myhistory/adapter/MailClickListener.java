/*
 * Handles taps on a people row's mail button. It reads the email of the person at the holder's
 * current adapter position from PeopleListAdapter.people and opens a mail app addressed to that
 * person. A toast appears instead when the email is empty or when no app accepts the intent.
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

class MailClickListener implements View.OnClickListener {

    final PeopleViewHolder holder;
    final View view;

    MailClickListener(PeopleViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (!PeopleListAdapter.people.get(holder.getAdapterPosition()).getEmail().equals("")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("text/plain");
            intent.setData(Uri.parse("mailto:"));
            // The recipient travels in EXTRA_EMAIL as a one-element array, while the bare mailto:
            // data limits matching to apps that send mail.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{PeopleListAdapter.people.get(holder.getAdapterPosition()).getEmail()});

            PackageManager packageManager = view.getContext().getPackageManager();
            // An empty result means no app handles the intent, and starting it anyway would throw
            // ActivityNotFoundException, so a toast is shown instead.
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
            Toast.makeText(view.getContext(), R.string.NO_MAIL, Toast.LENGTH_SHORT).show();
        }
    }

}
