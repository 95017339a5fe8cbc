/*
 * Runs when the user confirms deleting an edited occasion: it removes the calendar event with the
 * occasion's stored calendar ID, then removes the occasion from the "Occasions" Realm inside a
 * transaction. Finally it sets RESULT_OK and closes the activity.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.net.Uri;

import io.realm.Realm;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final AddOccasionFragment activity;

    DeleteConfirmListener(AddOccasionFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // occasion is non-null here, because AddOccasionFragment only shows this dialog for a
        // loaded occasion.
        final Uri deleteOccasionUri = ContentUris.withAppendedId(activity.eventsUri, activity.occasion.getCalendarID());
        activity.contentResolver.delete(deleteOccasionUri, null,null);

        Realm realm = Realm.getInstance(activity.getActivity(),"Occasions");
        realm.beginTransaction();
        activity.occasion.removeFromRealm();
        realm.commitTransaction();
        realm.close();
        activity.getActivity().setResult(Activity.RESULT_OK);
        activity.getActivity().finish();
    }
}
