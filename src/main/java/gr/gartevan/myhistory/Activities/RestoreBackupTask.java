/*
 * Restores a ZIP backup in the background. The chosen Uri is first turned into a readable file
 * path; a content Uri is copied to a temp.zip in Downloads for this. Each entry is then written
 * into the MyHistory media folder when its name contains "media", or into the app's internal files
 * folder otherwise. Any exception cancels the task, including an entry whose resolved path leaves
 * its target folder, so onCancelled shows the failure toast instead of the success one.
 */
package gr.gartevan.myhistory.Activities;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import gr.gartevan.myhistory.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

class RestoreBackupTask extends AsyncTask<Uri, Void, Void> {

    final SettingsFragment owner;

    RestoreBackupTask(SettingsFragment owner) {
        this.owner = owner;
    }


    @Override
    protected void onPreExecute() {
        owner.showProgressDialog(false);
        super.onPreExecute();
    }


    // Done in background thread; uncompresses the specified ZIP file

    @Override
    protected Void doInBackground(Uri... params) {

        String filesDir = owner.getActivity().getFilesDir().getAbsolutePath() + "/";
        File mediaFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/MyHistory/");
        String mediaDir = mediaFolder.getAbsolutePath() + "/";

        try {

            // Created up front so media entries have a folder to be written into.
            if (!mediaFolder.exists()) {

                mediaFolder.mkdirs();

            }

            final int BUFF_SIZE = 2048;
            byte data[] = new byte[BUFF_SIZE];
            String zipFile = params[0].getPath();

            // A content Uri has no usable file path, so its bytes are copied into a real file
            // first and zipFile is pointed at that copy.
            if (params[0].getScheme().equals("content")) {

                InputStream input = owner.getActivity().getContentResolver().openInputStream(params[0]);
                BufferedInputStream bis_temp = new BufferedInputStream(input);

                String downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                File zipFromPicker = new File(downloadsDir + "/" + "temp.zip");
                FileOutputStream zipOut = new FileOutputStream(zipFromPicker);
                BufferedOutputStream bos_temp = new BufferedOutputStream(zipOut);

                int count;

                try {

                    while ((count = bis_temp.read(data)) != -1) {

                        bos_temp.write(data, 0, count);

                    }

                } finally {

                    bis_temp.close();
                    bos_temp.close();
                    input.close();

                }
                zipFile = zipFromPicker.getAbsolutePath();

            } else {

                // For paths holding "primary:", the part after the colon is taken as relative to
                // external storage, so "/document/primary:Download/b.zip" becomes the
                // Download/b.zip file under the external storage root.
                if (zipFile.contains("primary:")) {

                    String[] s = zipFile.split(":");
                    zipFile = Environment.getExternalStorageDirectory() + "/" + s[1];

                }

            }

            FileInputStream fis = new FileInputStream(zipFile);
            ZipInputStream zis = new ZipInputStream(fis);

            try {

                ZipEntry entry;

                while ((entry = zis.getNextEntry()) != null) {

                    int count;
                    String filename = entry.getName();

                    if (filename.contains("media")) {

                        // Entries are routed by their name alone, and anything not containing
                        // "media" goes to the internal files folder.
                        filename = resolveInside(mediaDir, entry.getName()).getPath();

                    } else {

                        filename = resolveInside(filesDir, entry.getName()).getPath();

                    }

                    // Passing false overwrites an existing file with the same name instead of
                    // appending to it.
                    FileOutputStream fos = new FileOutputStream(filename, false);

                    try {

                        while ((count = zis.read(data)) != -1) {

                            fos.write(data, 0, count);

                        }

                        zis.closeEntry();

                    } finally {

                        fos.close();

                    }

                }

            } finally {

                zis.close();

            }

        } catch (Exception e) {

            // Entries written before a failing one stay on disk, because this only cancels the
            // task.
            cancel(true);

        }

        return null;

    }

    /**
     * Canonicalizes both paths, resolving ".." segments, and accepts the target only if it lies
     * strictly below the base. Example: base /data/files with name "../x" resolves to /data/x,
     * which does not start with "/data/files/", so an IOException is thrown. An empty name
     * resolves to the base itself and is rejected as well.
     */
    private static File resolveInside(String baseDir, String name) throws IOException {
        File base = new File(baseDir).getCanonicalFile();
        File target = new File(base, name).getCanonicalFile();
        if (!target.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Entry outside target directory: " + name);
        }
        return target;
    }

    @Override
    protected void onPostExecute(Void aVoid) {

        owner.progressDialog.dismiss();
        Toast.makeText(owner.getActivity(), owner.getString(R.string.RESTORED), Toast.LENGTH_SHORT).show();
        super.onPostExecute(aVoid);

    }

    @Override
    protected void onCancelled() {

        owner.progressDialog.dismiss();
        Toast.makeText(owner.getActivity(), R.string.RESTORE_FAILED, Toast.LENGTH_SHORT).show();
        super.onCancelled();

    }
}
