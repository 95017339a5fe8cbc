/*
 * Seeds one person and one memory with three media, whose two pictures point to a small JPEG
 * written to the cache folder. It then opens that memory the way a user would, from the first row
 * of MainActivity's memories list into MemoryView. The tests read MemoryView's text and strips,
 * and pass an edit through AddMemoryActivity by handing the form's result back. They also count
 * Picasso's dispatcher threads across a second opening, and follow a media tap into
 * ImageViewActivity, whose pages are found by their POS argument.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import gr.gartevan.myhistory.AppState;
import gr.gartevan.myhistory.Model.Media;
import gr.gartevan.myhistory.Model.Memory;
import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.Model.RealmString;
import gr.gartevan.myhistory.R;

import io.realm.Realm;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A memory opened from the memories page: its view, its edit, and the slideshow of its media (a
 * picture, a video, a picture).
 */
@RunWith(RobolectricTestRunner.class)
public class MemoryViewTest {

    private MemoryView view;

    @Before
    public void openMemory() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.media");
        FileOutputStream out = new FileOutputStream(image);
        // A real encoded image, so the slideshow has something it can decode and show.
        Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        out.close();
        Realm realm = Realm.getInstance(RuntimeEnvironment.getApplication(), "People");
        realm.beginTransaction();
        Person ann = realm.createObject(Person.class);
        ann.setID("ann");
        ann.setPhoto("");
        // Only the ID matters; the memory's tag links to it through that ID.
        realm.commitTransaction();
        realm = Realm.getInstance(RuntimeEnvironment.getApplication(), "Memories");
        realm.beginTransaction();
        Memory memory = realm.createObject(Memory.class);
        memory.setID("trip");
        memory.setTitle("Trip");
        memory.setDescription("By the sea");
        memory.setDate(new DateTime(2015, 7, 4, 12, 0).toDate());
        // Media types are picture, video, picture. The pictures use the cached JPEG's file URI;
        // the video path is the one the video test reads back unchanged.
        for (int type : new int[] {0, 1, 0}) {
            Media media = realm.createObject(Media.class);
            media.setType(type);
            media.setPath(type == 0 ? Uri.fromFile(image).toString() : "file:///sdcard/MyHistory/v.media");
            memory.getMedia().add(media);
        }
        RealmString tag = realm.createObject(RealmString.class);
        tag.setFilepath("ann");
        memory.getPersons().add(tag);
        realm.commitTransaction();

        AppState.firstRun = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RecyclerView) main.findViewById(R.id.memory_images_recyclerView)).getChildAt(0).performClick();
        // The row tap starts MemoryView for a result, and that intent, carrying the memory's ID,
        // is used to build it.
        view = Robolectric.buildActivity(MemoryView.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private RecyclerView strip(int id) {
        // Idles first so adapter work posted to the looper is done before children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) view.findViewById(id);
    }

    /** Taps the media item; returns the slideshow's page fragment for it, once the pager is on it. */
    private Fragment slide(int position) {
        strip(R.id.memoryView_images_recyclerView).getChildAt(position).findViewById(R.id.memory_image_imageView).performClick();
        ImageViewActivity show = Robolectric.buildActivity(ImageViewActivity.class,
                shadowOf(view).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(position, ((ViewPager) show.findViewById(R.id.image_view_viewPager)).getCurrentItem());
        // The pager keeps several pages alive as fragments, so the one whose POS argument equals
        // the tapped position is picked. Fragments without arguments are skipped, and null is
        // returned if none match.
        for (Fragment page : show.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && page.getArguments().getInt("POS") == position) {
                return page;
            }
        }
        return null;
    }

    private static int picassoDispatchers() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Picasso names its dispatcher thread this way, so a second opening that built its own
            // Picasso instance would add one such thread.
            if (thread.getName().equals("Picasso-Dispatcher")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void showsTheMemoryAndItsSavedEdit() {
        assertEquals("Trip", text(R.id.memoryView_title_textView));
        assertEquals("By the sea", text(R.id.memoryView_desc_textView));
        // The date is shown day first, with day and month unpadded.
        assertEquals("4/7/2015", text(R.id.memoryView_date_textView));
        // Three media give three items and one tagged person gives one.
        assertEquals(3, strip(R.id.memoryView_images_recyclerView).getChildCount());
        assertEquals(1, strip(R.id.memoryView_people_recyclerView).getChildCount());

        view.findViewById(R.id.memoryView_edit_button).performClick();
        Intent edit = shadowOf(view).getNextStartedActivityForResult().intent;
        AddMemoryActivity form = Robolectric.buildActivity(AddMemoryActivity.class, edit).setup().get();
        EditText title = (EditText) form.findViewById(R.id.memory_title_editText);
        assertEquals("Trip", title.getText().toString());
        assertEquals("4/7/2015", ((EditText) form.findViewById(R.id.memory_date_editText)).getText().toString());
        title.setText("Trip home");
        shadowOf(form).clickMenuItem(R.id.action_addmemory_done);
        // Robolectric does not deliver results by itself, so the form's result code is handed back
        // to MemoryView; MemoryView then shows the new title and sets RESULT_OK for its own
        // caller.
        shadowOf(view).receiveResult(edit, shadowOf(form).getResultCode(), null);
        assertEquals("Trip home", text(R.id.memoryView_title_textView));
        assertEquals(Activity.RESULT_OK, shadowOf(view).getResultCode());
    }

    @Test
    public void openingTheMemoryAgainStartsNoNewImageLoader() {
        int loaders = picassoDispatchers();
        // Same intent, second opening; the thread count must not grow.
        Robolectric.buildActivity(MemoryView.class, view.getIntent()).setup();
        assertEquals(loaders, picassoDispatchers());
    }

    @Test
    public void slideshowOpensAtTheTappedPictureAndShowsIt() throws Exception {
        ImageView image = (ImageView) slide(2).getView().findViewById(R.id.image_imageView);
        // The picture is decoded off the main thread and then posted back. Each try sleeps 10 ms
        // for that work and advances the main looper by 250 ms to run what was posted, giving up
        // after 100 tries.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void videoPagePlaysWithItsControls() {
        // Position 1 is the video; the page's videoView and mediaController fields are read
        // directly.
        VideoFragment page = (VideoFragment) slide(1);
        assertEquals("file:///sdcard/MyHistory/v.media", shadowOf(page.videoView).getVideoPath());
        // The play/pause button belongs to the framework's MediaController layout, so it is found
        // by the platform id named "pause" through Resources.getSystem().
        page.mediaController.findViewById(Resources.getSystem().getIdentifier("pause", "id", "android")).performClick();
        assertEquals(ShadowVideoView.START, shadowOf(page.videoView).getCurrentVideoState());
    }
}
