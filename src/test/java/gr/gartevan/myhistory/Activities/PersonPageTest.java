/*
 * Tests the person page, ProfileView, reached from the People page of MainActivity, and the
 * AddPeopleActivity form opened from it. Data is seeded across the People, Memories and Occasions
 * Realms; memories and occasions tag people through RealmString entries holding the person ID.
 * openPage launches the main screen, taps the first person and keeps the intent in pageIntent so
 * the page's result can later be handed back to main. Each result is passed on by hand with
 * receiveResult, since Robolectric does not return results between activities itself.
 */
package gr.gartevan.myhistory.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import gr.gartevan.myhistory.AppState;
import gr.gartevan.myhistory.Model.Memory;
import gr.gartevan.myhistory.Model.Occasion;
import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.Model.RealmString;
import gr.gartevan.myhistory.R;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonPageTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by openPage, together with pageIntent, and used to return the page's result to the main
     * screen.
     */
    private MainActivity main;
    private Intent pageIntent;

    @Test
    public void memoriesLinkShowsTheirMemories() throws Exception {
        File photo = new File(app.getFilesDir(), "ann.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        store("ann", "Ann", Uri.fromFile(photo).toString());
        // Beach is tagged with Ann; Work has no tag and is expected not to appear in her list.
        memory("Beach", "ann");
        memory("Work");
        ProfileView page = openPage();

        assertEquals("Ann Kay", ((TextView) page.findViewById(R.id.profile_view_name_textview)).getText().toString());
        ImageView photoView = (ImageView) page.findViewById(R.id.profile_view_roundedimageview);
        // The photo decodes off the main thread; this waits, for up to 200 rounds, until the
        // drawable is 300 wide.
        for (int i = 0; i < 200 && photoView.getDrawable().getIntrinsicWidth() != 300; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertEquals(300, photoView.getDrawable().getIntrinsicWidth());
        View link = page.findViewById(R.id.profile_view_memories_textview);
        assertEquals(View.VISIBLE, link.getVisibility());
        // The link closes the page with a result instead of starting a new screen.
        link.performClick();
        assertTrue(page.isFinishing());
        // Handing that result to main switches it to a memory list limited to Ann's memories.
        shadowOf(main).receiveResult(pageIntent, shadowOf(page).getResultCode(), null);
        idle();
        // The memory list is laid out before its rows are read.
        RecyclerView memories = layout(main, R.id.memory_images_recyclerView);
        assertEquals(1, memories.getAdapter().getItemCount());
        assertEquals("Beach", ((TextView) memories.getChildAt(0).findViewById(R.id.memories_title_textView))
                .getText().toString());
    }

    @Test
    public void noLinkWithoutTaggedMemories() {
        store("ann", "Ann", "");
        memory("Work");
        // With no memory tagged with her, the link is hidden.
        assertEquals(View.GONE, openPage().findViewById(R.id.profile_view_memories_textview).getVisibility());
    }

    @Test
    public void editSavesAndThePageShowsIt() {
        store("ann", "Ann", "");
        ProfileView page = openPage();
        AddPeopleActivity form = edit(page);
        EditText first = (EditText) form.findViewById(R.id.addpeople_firstnameEditText);
        assertEquals("Ann", first.getText().toString());
        first.setText("Anna");
        shadowOf(form).clickMenuItem(R.id.action_save_person);
        // getNextStartedActivity takes the intent that edit() only peeked, pairing the form's
        // result with the request that started it.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), shadowOf(form).getResultCode(), null);

        assertEquals("Anna Kay", ((TextView) page.findViewById(R.id.profile_view_name_textview)).getText().toString());
    }

    @Test
    public void deleteRemovesPersonPhotoAndTags() throws Exception {
        // An empty file in the MyHistory folder on external storage, so its removal can be
        // checked.
        File photo = new File(Environment.getExternalStorageDirectory(), "MyHistory/1.media");
        photo.getParentFile().mkdirs();
        photo.createNewFile();
        store("ann", "Ann", Uri.fromFile(photo).toString());
        Memory beach = memory("Beach", "ann");
        Realm occasions = Realm.getInstance(app, "Occasions");
        occasions.beginTransaction();
        Occasion nameDay = occasions.createObject(Occasion.class);
        // The occasion tags Ann through a RealmString in the Occasions Realm.
        RealmString tag = occasions.createObject(RealmString.class);
        tag.setFilepath("ann");
        nameDay.getPersons().add(tag);
        occasions.commitTransaction();
        ProfileView page = openPage();
        AddPeopleActivity form = edit(page);
        // Deleting goes through the edit form, not through the page itself.
        shadowOf(form).clickMenuItem(R.id.action_delete_person);
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), shadowOf(form).getResultCode(), null);

        assertNull(Realm.getInstance(app, "People").where(Person.class).findFirst());
        assertFalse(photo.exists());
        // beach and nameDay are managed objects, so they read back their tags as they are after
        // the delete.
        assertEquals(0, beach.getPersons().size());
        assertEquals(0, nameDay.getPersons().size());
        assertTrue(page.isFinishing());
        // The finished page's result makes the People list reload, now empty.
        shadowOf(main).receiveResult(pageIntent, shadowOf(page).getResultCode(), null);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.people_listView)).getAdapter().getItemCount());
    }

    private void store(String id, String first, String photo) {
        Realm realm = Realm.getInstance(app, "People");
        realm.beginTransaction();
        Person person = realm.createObject(Person.class);
        person.setID(id);
        person.setFirstname(first);
        // Every stored person has last name Kay, so Ann shows as Ann Kay.
        person.setLastname("Kay");
        person.setPhoto(photo);
        realm.commitTransaction();
    }

    /**
     * Each ID in people becomes one RealmString tag; with none the memory is untagged.
     */
    private Memory memory(String title, String... people) {
        Realm realm = Realm.getInstance(app, "Memories");
        realm.beginTransaction();
        Memory memory = realm.createObject(Memory.class);
        memory.setTitle(title);
        memory.setDate(new Date());
        for (String id : people) {
            RealmString tag = realm.createObject(RealmString.class);
            tag.setFilepath(id);
            memory.getPersons().add(tag);
        }
        realm.commitTransaction();
        return memory;
    }

    /** Opens the People page from the drawer and taps the first row. */
    private ProfileView openPage() {
        AppState.firstRun = false;
        MainActivity.peopleFragment = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.drawer_people_textView).performClick();
        idle();
        // The list is laid out first so row 0 exists to click.
        layout(main, R.id.people_listView).getChildAt(0).performClick();
        // The row starts the page for a result; the intent is kept so the page's result can be
        // returned to main.
        pageIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ProfileView.class, pageIntent).setup().get();
    }

    private static RecyclerView layout(MainActivity main, int id) {
        RecyclerView list = (RecyclerView) main.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static AddPeopleActivity edit(ProfileView page) {
        shadowOf(page).clickMenuItem(R.id.action_editPersonProfile);
        // peekNextStartedActivity leaves the intent queued so the test can take it later when
        // passing the form's result back.
        Intent intent = shadowOf(page).peekNextStartedActivity();
        return Robolectric.buildActivity(AddPeopleActivity.class, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
