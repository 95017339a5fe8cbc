/*
 * Builds a ZIP backup in the background and writes it to the public Downloads folder. The archive
 * holds the files in the app's internal files folder, except names containing "parse", followed by
 * the files in the MyHistory folder on external storage. onPreExecute opens the settings screen's
 * progress dialog. Each written entry publishes a percentage that onProgressUpdate pushes into
 * that dialog, and onPostExecute or onCancelled then dismisses it with a success or failure toast.
 * Any exception opens the system error report screen and cancels the task, so only the failure
 * path runs.
 */
package gr.gartevan.myhistory.Activities;

import android.app.ApplicationErrorReport;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import gr.gartevan.myhistory.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class CreateBackupTask extends AsyncTask<Void, Integer, Void> {

    final SettingsFragment owner;

    CreateBackupTask(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    protected void onPreExecute() {

        owner.showProgressDialog(true);
        super.onPreExecute();

    }

    // Writes a ZIP backup of the app files and the media folder to the Downloads directory

    @Override
    protected Void doInBackground(Void... params) {

        try {

            // The name carries today's date, so a second backup on the same day overwrites the
            // first file.
            String zipName = "MyHistoryBackup_" + org.joda.time.DateTime.now().toString("d-M-Y") + ".zip";
            String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            String zipTarget = directory + "/" + zipName;
            ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipTarget)));
            File fileLocation = new File(owner.getActivity().getFilesDir().getAbsolutePath());
            File mediaLocation = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/MyHistory/");
            String[] files = fileLocation.list();
            String[] media = mediaLocation.list();

            // File.list returns null when the media folder does not exist, so a missing folder is
            // treated as empty.
            if (media == null) {

                media = new String[0];

            }

            // This is the progress denominator, and it is lowered for each skipped file so the
            // last entry reports 100. Example: 4 files, one of them skipped, plus 2 media give a
            // length of 5, and after the third entry round(3/5*100) = 60.
            int length = files.length + media.length;

            try {

                byte data[] = new byte[2048];
                float total = 0;

                for (String fileToZip : files) {

                    if (fileToZip.contains("parse")) {

                        length--;
                        continue;

                    }

                    FileInputStream fi = new FileInputStream(fileLocation + "/" + fileToZip);
                    BufferedInputStream origin = new BufferedInputStream(fi, 2048);

                    try {

                        // Entries use the bare file name with no folder, so internal files and
                        // media sit side by side at the root of the archive.
                        ZipEntry entry = new ZipEntry(fileToZip);
                        zos.putNextEntry(entry);
                        int count;

                        while ((count = origin.read(data, 0, 2048)) != -1) {

                            zos.write(data, 0, count);

                        }

                        total++;
                        int progress = Math.round((total / (float) length) * 100);
                        publishProgress(progress);

                    } finally {

                        origin.close();

                    }

                }

                for (String mediaToZip : media) {

                    FileInputStream fi = new FileInputStream(mediaLocation + "/" + mediaToZip);
                    BufferedInputStream origin = new BufferedInputStream(fi, 2048);

                    try {

                        ZipEntry entry = new ZipEntry(mediaToZip);
                        zos.putNextEntry(entry);
                        int count;

                        while ((count = origin.read(data, 0, 2048)) != -1) {

                            zos.write(data, 0, count);

                        }

                        total++;
                        int progress = Math.round((total / (float) length) * 100);
                        publishProgress(progress);

                    } finally {

                        origin.close();

                    }

                }

            } finally {

                // Closing the ZIP stream finishes the archive, and it runs even when an entry
                // fails so the output file is released.
                zos.close();

            }

        } catch (Exception e) {

            // An error report carrying the exception is handed to the system's app error screen
            // before the task is cancelled.
            ApplicationErrorReport report = new ApplicationErrorReport();
            report.type = ApplicationErrorReport.TYPE_CRASH;
            report.packageName = report.processName = owner.getActivity().getApplication().getPackageName();
            report.time = System.currentTimeMillis();
            report.systemApp = false;
            report.crashInfo = new ApplicationErrorReport.CrashInfo(e);
            Intent intent = new Intent(Intent.ACTION_APP_ERROR);
            intent.putExtra(Intent.EXTRA_BUG_REPORT, report);
            owner.startActivity(intent);

            // Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so the failure
            // toast shows rather than the success one.
            cancel(true);

        }

        return null;

    }


    @Override
    protected void onPostExecute(Void aVoid) {

        owner.progressDialog.dismiss();
        Toast.makeText(owner.getActivity(), owner.getString(R.string.ZIP_CREATED), Toast.LENGTH_SHORT).show();
        super.onPostExecute(aVoid);

    }

    @Override
    protected void onCancelled() {

        owner.progressDialog.dismiss();
        Toast.makeText(owner.getActivity(), owner.getString(R.string.BACKUP_FAILED), Toast.LENGTH_SHORT).show();
        super.onCancelled();

    }

    @Override
    protected void onProgressUpdate(Integer... values) {

        // values[0] is the 0 to 100 percentage published by doInBackground.
        owner.progressDialog.setProgress(values[0]);
        super.onProgressUpdate(values);

    }
}
