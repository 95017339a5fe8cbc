/*
 * On DONE in the repeat dialog, turns repeatChoice into the matching label and RRULE text, for
 * example 2 into "FREQ=MONTHLY" and the MONTHLY label. An index outside 0 to 3 leaves both
 * unchanged.
 */
package gr.gartevan.myhistory.Activities;

import android.content.DialogInterface;

import gr.gartevan.myhistory.R;

class RepeatDoneListener implements DialogInterface.OnClickListener {
    final AddOccasionFragment activity;

    RepeatDoneListener(AddOccasionFragment activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Index 0 (no repeat) sets rrule to the empty string, which AddOccasionFragment reads as no repeat.
        if(activity.repeatChoice==0) {
            activity.rruleTextView.setText(activity.getString(R.string.NO_REPEAT));
            activity.rrule = "";
        }
        else if(activity.repeatChoice==1) {
            activity.rruleTextView.setText(activity.getString(R.string.WEEKLY));
            activity.rrule = "FREQ=WEEKLY";
        }
        else if(activity.repeatChoice==2) {
            activity.rruleTextView.setText(activity.getString(R.string.MONTHLY));
            activity.rrule = "FREQ=MONTHLY";
        }
        else if(activity.repeatChoice==3) {
            activity.rruleTextView.setText(activity.getString(R.string.YEARLY));
            activity.rrule = "FREQ=YEARLY";
        }
    }
}
