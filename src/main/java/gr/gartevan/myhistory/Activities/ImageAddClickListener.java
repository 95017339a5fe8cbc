package gr.gartevan.myhistory.Activities;

import android.content.Intent;
import android.view.View;

/**
 * Opens the system picker for images and videos, several at once. The result arrives in
 * AddMemoryFragment.onActivityResult under request code 1001.
 */
class ImageAddClickListener implements View.OnClickListener {

    final AddMemoryFragment activity;

    ImageAddClickListener(AddMemoryFragment targetActivity) {

        activity = targetActivity;

    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, 1001);

    }
}
