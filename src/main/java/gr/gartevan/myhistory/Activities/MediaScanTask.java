/*
 * Imports the items in the fragment's clipData in the background. Each item is queried for its
 * MIME type and date taken; images are decoded with Picasso and saved through saveToDisk, and
 * videos are saved through saveVideoToDisk. Each saved path is sent with its type through
 * publishProgress. onProgressUpdate then creates the Media record in the Memories Realm and adds
 * it to the shared list and the grid adapter. onPostExecute shows the detected date, warns if any
 * item could not be queried, and closes the progress dialog opened in onPreExecute.
 */
package gr.gartevan.myhistory.Activities;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.Toast;

import gr.gartevan.myhistory.Model.Media;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.image.AspectRatioTransform;

import io.realm.Realm;

import java.io.IOException;

class MediaScanTask extends AsyncTask<Void, String, Void> {

    /**
     * Set when the content resolver returns no cursor for an item, and read in onPostExecute to
     * show a single warning toast.
     */
    private boolean networkFailed;

    final AddMemoryFragment activity;
    MediaScanTask(AddMemoryFragment targetActivity) {

        activity = targetActivity;

    }



    @Override
    protected void onPreExecute() {

        super.onPreExecute();
        activity.showProgressDialog();
        networkFailed = false;

    }

    // Scans the selected media for their date taken metadata and saves/displays them

    @Override
    protected Void doInBackground(Void... params) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getActivity());
        // Defaults to true when the setting has never been stored, and true selects the
        // aspect-ratio transform when decoding.
        boolean useImages = sharedPreferences.getBoolean("IMAGES_KEY", true);

        for (int i = 0; i < activity.clipData.getItemCount(); i++) {

            String[] projection = { MediaStore.Images.Media.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Images.Media.DATE_TAKEN };
            Cursor cursor = activity.getActivity().getContentResolver().query(activity.clipData.getItemAt(i).getUri(), projection, null, null, null);

            if (cursor == null) {

                networkFailed = true;

            } else {

                int mimeTypeInt = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE);
                int dateTakenInt = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);
                cursor.moveToFirst();
                String mimeType = cursor.getString(mimeTypeInt);
                String dateTaken = cursor.getString(dateTakenInt);

                // Only the first item that has a date taken fills dateMillis, and only when no
                // date was set before; DATE_TAKEN holds epoch milliseconds read here as a string.
                if (activity.dateMillis == 0 && dateTaken != null) {

                    activity.dateMillis = Long.parseLong(dateTaken);

                }

                if (mimeType.contains("image")) {

                    try {

                        String saved;

                        if (useImages) {

                            // Picasso's get() loads synchronously, which is why decoding happens
                            // here on the worker thread.
                            Bitmap bitmap = com.squareup.picasso.Picasso.with(activity.getActivity())
                                    .load(activity.clipData.getItemAt(i).getUri())
                                    .transform(new AspectRatioTransform())
                                    .get();
                            saved = activity.saveToDisk(bitmap);

                        } else {

                            Bitmap bitmap = com.squareup.picasso.Picasso.with(activity.getActivity())
                                    .load(activity.clipData.getItemAt(i).getUri())
                                    .get();
                            saved = activity.saveToDisk(bitmap);

                        }

                        publishProgress(saved, Media.TYPE_IMAGE_STRING);

                    } catch (IOException e) {

                        // A decode failure is only logged, so this item is skipped and the loop
                        // goes on.
                        e.printStackTrace();

                    }

                } else if (mimeType.contains("video")) {

                    String vidPath = activity.saveVideoToDisk(activity.clipData.getItemAt(i).getUri());

                    publishProgress(vidPath, Media.TYPE_VIDEO_STRING);

                }

                // Items whose MIME type is neither image nor video are skipped, but their cursor
                // is still closed here.
                cursor.close();

            }

        }

        return null;

    }

    @Override
    protected void onProgressUpdate(String... values) {

        // Runs on the main thread, so the Realm write and the adapter update happen where the UI
        // may be touched; values[0] is the saved path and values[1] the type string.
        Realm realm = Realm.getInstance(activity.getActivity(), "Memories");
        realm.beginTransaction();
        Media media = realm.createObject(Media.class);
        media.setPath(values[0]);

        if (values[1].equals(Media.TYPE_IMAGE_STRING)) {

            media.setType(Media.TYPE_IMAGE);

        } else if (values[1].equals(Media.TYPE_VIDEO_STRING)) {

            media.setType(Media.TYPE_VIDEO);

        }

        AddMemoryActivity.mediaList.add(media);
        realm.commitTransaction();
        activity.mediaAdapter.images.add(media);
        activity.mediaAdapter.notifyDataSetChanged();
        super.onProgressUpdate(values);

    }

    @Override
    protected void onPostExecute(Void aVoid) {

        // Zero means no date was picked and none was found in the media, so the field is left as
        // it is.
        if (activity.dateMillis > 0) {

            org.joda.time.DateTime date = new org.joda.time.DateTime(activity.dateMillis);
            activity.dateEditText.setText(date.toString("d/M/Y"));

        }

        if (networkFailed) {

            Toast.makeText(activity.getActivity(), activity.getString(R.string.IMAGES_NETWORK), Toast.LENGTH_SHORT).show();

        }

        activity.progressDialog.dismiss();
        super.onPostExecute(aVoid);

    }

    @Override
    protected void onCancelled() {

        activity.progressDialog.dismiss();
        super.onCancelled();

    }
}
