/*
 * Drives the settings screen under Robolectric: each test starts MainActivity, follows the
 * drawer's settings entry into SettingsActivity, then clicks rows of its preference list by
 * position. Background work is made predictable by routing AsyncTasks to a private single-thread
 * executor, waiting for that executor to drain, and then idling the main looper. That way the
 * completion callbacks, toasts and dialogs have all run before anything is asserted. Backup is
 * checked by reading the zip it leaves in Downloads. Restore is checked by feeding it a zip built
 * here and reading the files it puts back into the app's files folder and the external media
 * folder.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import gr.gartevan.myhistory.AppState;
import gr.gartevan.myhistory.R;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen, backup, share and restore, reached from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {

    /**
     * Built in openSettings from the intent MainActivity started, because Robolectric records
     * started activities but never launches them.
     */
    private SettingsActivity settings;
    /**
     * Rows are clicked by position: in these tests 0 and 1 toggle the images and birthday
     * settings, 2 runs the backup, 3 the restore and 4 the share.
     */
    private ListView preferences;
    /**
     * External media folder that the backup reads and the restore writes media files into.
     */
    private final File media = new File(Environment.getExternalStorageDirectory(), "MyHistory");
    /**
     * Target of the backup zip and of the restore's temp.zip copy.
     */
    private final File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    @Before
    public void openSettings() {
        // AppState.firstRun is a static field, so every test sets it before building the activity
        // instead of relying on a value left by an earlier test.
        AppState.firstRun = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.drawer_settings_textView).performClick();
        settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        // Runs pending main-looper work so the settings fragment has created its view before the
        // list is looked up inside it.
        idle();
        // The settings fragment sits in the platform fragment manager, not the support one; its
        // android.R.id.list holds one row per preference.
        preferences = (ListView) settings.getFragmentManager().findFragmentById(R.id.container).getView()
                .findViewById(android.R.id.list);
    }

    @Test
    public void theTwoSettingsAreStored() {
        // A default of false that still reads true shows a true value is in place before any
        // click; the later reads use a default of true, so false there can only come from a stored
        // false.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("IMAGES_KEY", false));
        shadowOf(preferences).performItemClick(0);
        shadowOf(preferences).performItemClick(1);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("IMAGES_KEY", true));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("BIRTHDAY_KEY", true));
    }

    @Test
    public void backupZipsTheAppsFilesAndMediaIntoDownloads() throws Exception {
        write(new File(settings.getFilesDir(), "People"), "people");
        // parse.cache is written but missing from the expected entries, so the backup leaves it
        // out.
        write(new File(settings.getFilesDir(), "parse.cache"), "parse");
        media.mkdirs();
        write(new File(media, "1.media"), "photo");
        // Position 2 is the backup row.
        ProgressDialog progress = runTask(2);
        assertFalse(progress.isShowing());
        // The dialog is closed and shows 100, the value it ends at once the task has finished.
        assertEquals(100, progress.getProgress());
        assertEquals("Backup saved in Downloads.", ShadowToast.getTextOfLatestToast());
        // The name uses Joda's d-M-Y pattern, day and month without zero padding; the test
        // computes it the same way and expects to run on the same day as the backup.
        File zip = new File(downloads, "MyHistoryBackup_" + DateTime.now().toString("d-M-Y") + ".zip");
        List<String> entries = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            // ZipInputStream reads only up to the end of the current entry, so readAllBytes yields
            // that entry's text alone.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                entries.add(e.getName() + "=" + new String(in.readAllBytes()));
            }
        }
        // Entry names are bare file names with no folder prefix; files-folder entries come before
        // media ones in this case.
        assertEquals(Arrays.asList("People=people", "1.media=photo"), entries);
    }

    @Test
    public void aFailedBackupReportsAndSaysSo() throws Exception {
        // A directory sitting at the zip's exact path makes the backup unable to create its file,
        // which drives the failure path.
        new File(downloads, "MyHistoryBackup_" + DateTime.now().toString("d-M-Y") + ".zip").mkdir();
        runTask(2);
        assertEquals("The backup failed.", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the failure starts an ACTION_APP_ERROR activity.
        assertEquals(Intent.ACTION_APP_ERROR, shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void shareSendsThePickedZip() {
        // Sharing first asks for a zip through ACTION_GET_CONTENT and only sends once the picker
        // answers.
        shadowOf(preferences).performItemClick(4);
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri zip = Uri.parse("content://com.android.providers.downloads.documents/document/12");
        // receiveResult delivers the result to the activity's onActivityResult, standing in for
        // the user picking a file.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(zip));
        Intent send = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/zip", send.getType());
        // The picked Uri is passed through unchanged as the stream to send.
        assertEquals(zip, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void restoreCopiesAPickedContentZipAndSortsItsEntries() throws Exception {
        // Two entries: one meant for the files folder and one media file.
        File backup = zip("People", "people", "2.media", "photo");
        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/12");
        // The shadow content resolver answers openInputStream for this Uri with the built zip,
        // since no real provider is present.
        shadowOf(settings.getContentResolver()).registerInputStream(picked, new FileInputStream(backup));
        restore(picked);
        assertEquals("Your backup has been restored.", ShadowToast.getTextOfLatestToast());
        assertEquals("people", read(new File(settings.getFilesDir(), "People")));
        assertEquals("photo", read(new File(media, "2.media")));
        // The picked content is copied to temp.zip in Downloads before it is unpacked, and the
        // copy is still there afterwards.
        assertTrue(new File(downloads, "temp.zip").exists());
    }

    @Test
    public void anEntryOutsideTheFoldersFailsTheRestore() throws Exception {
        // An entry named with a leading "../" would land beside the files folder if joined to it;
        // the test expects the whole restore to fail instead.
        restore(Uri.fromFile(zip("../escaped", "x")));
        assertEquals("The restore failed.", ShadowToast.getTextOfLatestToast());
        // The parent of the files folder is exactly where "../escaped" would resolve, so its
        // absence shows nothing was written there.
        assertFalse(new File(settings.getFilesDir().getParentFile(), "escaped").exists());
    }

    private static void idle() {
        // Runs every task queued on the main looper, including completion callbacks posted from
        // the background executor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses Restore, confirms, and returns the zip from the picker. */
    private void restore(Uri picked) throws Exception {
        // Position 3 is restore; it first asks for confirmation, and only after OK and an idle is
        // the picker started.
        shadowOf(preferences).performItemClick(3);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        // The executor is swapped in before the result arrives, because handling the result is
        // what starts the restore task.
        ExecutorService background = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(background);
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // shutdown plus awaitTermination blocks until the background part has finished, for up to
        // 10 seconds; only then does idle find the posted completion step to run.
        background.shutdown();
        background.awaitTermination(10, TimeUnit.SECONDS);
        idle();
    }

    /** Clicks the preference that starts a task, lets the task finish; returns its progress dialog. */
    private ProgressDialog runTask(int position) throws Exception {
        // The executor must be in place before the click, since the click starts the task.
        ExecutorService background = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(background);
        shadowOf(preferences).performItemClick(position);
        // Assumes the newest dialog is the task's ProgressDialog, which is already showing as soon
        // as the click returns.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        background.shutdown();
        background.awaitTermination(10, TimeUnit.SECONDS);
        idle();
        return progress;
    }

    /**
     * Arguments alternate between an entry name and its text, so an odd count fails on the missing
     * text; the file in the cache folder is overwritten on each call.
     */
    private File zip(String... namesAndTexts) throws IOException {
        File zip = new File(settings.getCacheDir(), "backup.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                // Names are stored exactly as given, including any "../" prefix.
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                // getBytes and the read helper's new String both use the platform default charset,
                // so ASCII text comes back unchanged.
                out.write(namesAndTexts[i + 1].getBytes());
            }
        }
        return zip;
    }

    private static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes());
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()));
    }
}
