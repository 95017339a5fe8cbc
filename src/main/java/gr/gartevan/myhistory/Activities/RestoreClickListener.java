/*
 * Confirms a restore in SettingsFragment by opening a content picker limited to the zip MIME type,
 * with request code 1008.
 */
package gr.gartevan.myhistory.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.MimeTypeMap;

class RestoreClickListener implements DialogInterface.OnClickListener {
    final SettingsFragment fragment;

    RestoreClickListener(SettingsFragment settingsElements)
    {
        this.fragment=settingsElements;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Set first, because SettingsFragment's onActivityResult reads it to treat the 1008 result
        // as a restore rather than a share.
        fragment.restoreMode=true;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String type = mime.getMimeTypeFromExtension("zip");
        intent.setType(type);
        fragment.startActivityForResult(intent, 1008);

    }
}
