/*
 * Settings screen that runs backup, restore and share of zip archives. Backup and restore run as
 * AsyncTasks that receive this fragment, one of each at a time. Restore and share both start a zip
 * content picker with request code 1008; restoreMode, set just before each picker opens, decides
 * whether onActivityResult restores the picked file or hands it to a send intent. The retained
 * instance keeps the task references across recreation, so onCreateView can show a progress dialog
 * again for a task still running.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import com.parse.ParseAnalytics;

import gr.gartevan.myhistory.R;

import java.util.HashMap;
import java.util.Map;

public class SettingsFragment extends PreferenceFragment{

    private RestoreBackupTask restoreTask;
    private CreateBackupTask backupTask;
    ProgressDialog progressDialog;
    boolean restoreMode=false;

    /**
     * Makes a new non-cancelable dialog on each call and stores it in progressDialog; onCreateView
     * passes true (bar style) for a running backup and false (spinner) for a restore.
     */
    void showProgressDialog(boolean horizontal)
    {
        progressDialog=new ProgressDialog(getActivity());
        progressDialog.setTitle(getString(R.string.PLEASE_WAIT));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        if (horizontal)
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        progressDialog.show();
    }

    public void startBackup()
    {
        // An AsyncTask runs only once, so each backup needs a new instance; while one is RUNNING a
        // further request is ignored.
        if (backupTask==null || backupTask.getStatus()!= AsyncTask.Status.RUNNING) {

            backupTask=new CreateBackupTask(this);
            backupTask.execute();
        }
    }
    public void startRestore(Uri zipFileUri)
    {
        // Same rule as startBackup; the picked zip URI is the task's only parameter.
        if (restoreTask==null || restoreTask.getStatus()!=AsyncTask.Status.RUNNING) {

            restoreTask = new RestoreBackupTask(this);
            restoreTask.execute(zipFileUri);
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data) {

        // Cancelled pickers and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK &&
                (requestCode == 1008)) {

            if (restoreMode)
                startRestore(data.getData());
            else
            {
                // Share path: any app accepting ACTION_SEND of the zip MIME type can take the
                // picked file as EXTRA_STREAM.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                String type = mime.getMimeTypeFromExtension("zip");
                sendIntent.setType(type);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My History Backup");
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(data.getDataString()));
                startActivity(sendIntent);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Keeps the task fields and restoreMode when the activity is recreated, so onCreateView
        // can find a running task.
        setRetainInstance(true);

        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.settings);
        // With false, XML defaults are applied only if they have never been applied, so user
        // choices stay.
        PreferenceManager.setDefaultValues(getActivity(), R.xml.settings, false);

        //ANALYTICS
        Map<String, String> dimensions = new HashMap<String, String>();
        dimensions.put("view", "Settings");
        ParseAnalytics.trackEventInBackground("Views", dimensions);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        // A task that outlived the old view gets a new dialog: bar style for backup, spinner for
        // restore.
        if (backupTask!=null && backupTask.getStatus()== AsyncTask.Status.RUNNING)
            showProgressDialog(true);
        else if (restoreTask!=null && restoreTask.getStatus()==AsyncTask.Status.RUNNING)
            showProgressDialog(false);

        return super.onCreateView(inflater, container,savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The dialog belongs to the activity that goes; onCreateView shows a new one while a task runs.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference)
    {
        if (preference.getKey().equals("BACKUP_KEY"))
        {
            startBackup();

            //ANALYTICS
            Map<String, String> backupViewMap = new HashMap<String, String>();
            backupViewMap.put("view", "Backup");
            ParseAnalytics.trackEventInBackground("Views", backupViewMap);
        }
        else if (preference.getKey().equals("RESTORE_KEY"))
        {
            // Restore asks first; only OK reaches RestoreClickListener and its picker, while
            // Cancel does nothing.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.RESTORE));
            builder.setMessage(getString(R.string.RESTORE_DIALOG_MESSAGE));
            builder.setNegativeButton(R.string.CANCEL, null);
            builder.setPositiveButton(R.string.OK, new RestoreClickListener(this));
            builder.show();

            //ANALYTICS
            Map<String, String> restoreViewMap = new HashMap<String, String>();
            restoreViewMap.put("view", "Restore");
            ParseAnalytics.trackEventInBackground("Views", restoreViewMap);
        }
        else if (preference.getKey().equals("SHARE_KEY"))
        {
            // Cleared so the 1008 result is shared, even if an earlier restore left the flag set.
            restoreMode=false;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String type = mime.getMimeTypeFromExtension("zip");
            intent.setType(type);
            startActivityForResult(intent, 1008);
        }
        // The default handling runs for every key, handled or not.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }
}
