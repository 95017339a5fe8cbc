/*
 * Drives the Occasions page of MainActivity and the AddOccasionActivity form under Robolectric,
 * with CalendarProvider registered as the calendar authority so event and reminder writes can be
 * checked. Each test seeds Realm records, opens the page from the drawer, builds the form from the
 * intent the page started, fills it through its dialogs and menu, then hands the form's result
 * back to the page. Assertions read the provider's static log and rows, the "Occasions" Realm and
 * the page's list rows. setUp runs before each test because the provider's statics and two static
 * fields of the app outlive a single test.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import gr.gartevan.myhistory.AppState;
import gr.gartevan.myhistory.Model.Occasion;
import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.R;

import io.realm.Realm;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Occasions page and the occasion form, with the device's calendar provider.
 */
@RunWith(RobolectricTestRunner.class)
public class OccasionsTest {

    /** The calendar provider: numbers and records what is inserted (or refuses it), records what is deleted. */
    public static class CalendarProvider extends ContentProvider {
        /**
         * Each entry is "insert" or "delete" plus the URI path, in call order; it is static so
         * tests can read it without a handle on the provider instance.
         */
        static final List<String> log = new ArrayList<>();
        /**
         * ContentValues of inserts that were accepted, in order, so for one save index 0 is the
         * event and index 1 is its reminder.
         */
        static final List<ContentValues> rows = new ArrayList<>();
        /**
         * When true, insert returns null and records nothing, as if no calendar accepted the row.
         */
        static boolean refuse;
        /**
         * Per-instance counter, so the provider built fresh in each setUp numbers from 40; events
         * and reminders share it, giving event 40 and reminder 41 for the first save.
         */
        int nextId = 40;

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            if (refuse) {
                return null;
            }
            // Appends the id to the requested URI, so an insert into the events table is logged as
            // /events/40.
            Uri row = ContentUris.withAppendedId(uri, nextId++);
            log.add("insert " + row.getPath());
            rows.add(values);
            return row;
        }
        @Override public int delete(Uri uri, String where, String[] args) {
            // Deletes are only logged; the reported count is 1 whatever the URI or selection.
            log.add("delete " + uri.getPath());
            return 1;
        }
        /**
         * These stubs serve no data, so the tests check the form only through inserts and deletes.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private MainActivity main;

    @Before
    public void setUp() {
        // The lists and flag are static and would carry over from the previous test, so they are
        // reset before the provider is rebuilt.
        CalendarProvider.log.clear();
        CalendarProvider.rows.clear();
        CalendarProvider.refuse = false;
        // Registers a new provider instance under the calendar authority, so nextId restarts at 40
        // in every test.
        Robolectric.buildContentProvider(CalendarProvider.class).create("com.android.calendar");
        // AppState.firstRun and MainActivity.occasionsFragment are static too, so they are reset
        // so that every test launches the main screen from the same state.
        AppState.firstRun = false;
        MainActivity.occasionsFragment = null;
    }

    /** Starts the app's main screen and chooses Occasions in the drawer. */
    private void openOccasionsPage() {
        // setup() takes the activity through create, start and resume; idle then runs the work
        // posted by the drawer click so the page's list exists.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.drawer_occasions_textView).performClick();
        idle();
    }

    @Test
    public void listShowsOccasionsAndASavedEditReloadsIt() {
        storeOccasion("Wedding day", new DateTime(2019, 6, 8, 12, 0));
        openOccasionsPage();
        assertEquals("Wedding day", text(row(0), R.id.list_occasion_title_textView));
        // The date column shows day/month/year: 8 June 2019 becomes 8/6/2019.
        assertEquals("8/6/2019", text(row(0), R.id.list_occasion_description_textView));

        // Opening a row hands the stored occasion to the form, which fills its fields from it.
        AddOccasionActivity edit = open(row(0));
        assertEquals("Wedding day", text(edit, R.id.occasion_title_editText));
        ((TextView) edit.findViewById(R.id.occasion_title_editText)).setText("Our wedding");
        save(edit);
        // Delivering the form's result makes the page reload, so the renamed title appears in the
        // first row.
        assertEquals("Our wedding", text(row(0), R.id.list_occasion_title_textView));

        // The add button starts the form with no ID extra, unlike a row.
        assertNull(open(main.findViewById(R.id.occasions_add_button)).getIntent().getStringExtra("ID"));
    }

    @Test
    public void savingWritesEventReminderAndOccasion() {
        Person anna = storePerson();
        openOccasionsPage();
        AddOccasionActivity add = open(main.findViewById(R.id.occasions_add_button));
        ((TextView) add.findViewById(R.id.occasion_title_editText)).setText("Name day");
        // Month 4 is zero-based in the date picker, so this is 17 May 2021.
        pickDate(add, 2021, 4, 17);
        add.findViewById(R.id.occasion_starttime_editText).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the clock to 18:30 and confirms, which fills the start time field.
        time.updateTime(18, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Item 1 of the repeat list shows as Weekly and is saved as FREQ=WEEKLY.
        chooseRepeat(add, 1);
        pickFirstPerson(add);
        assertEquals("18:30", text(add, R.id.occasion_starttime_editText));
        assertEquals("Weekly", text(add, R.id.occasion_rrule_textview));
        save(add);

        // The event is inserted first and gets id 40; the reminder follows with 41 from the same
        // counter.
        assertEquals("[insert /events/40, insert /reminders/41]", CalendarProvider.log.toString());
        ContentValues event = CalendarProvider.rows.get(0);
        assertEquals("Name day", event.getAsString("title"));
        // The description holds the tagged person's full name, built from the first and last names
        // stored by storePerson.
        assertEquals("Anna Pappa", event.getAsString("description"));
        assertEquals(new DateTime(2021, 5, 17, 18, 30).getMillis(), (long) event.getAsLong("dtstart"));
        // dtend is one hour after dtstart: 18:30 gives 19:30.
        assertEquals(new DateTime(2021, 5, 17, 19, 30).getMillis(), (long) event.getAsLong("dtend"));
        assertEquals("FREQ=WEEKLY", event.getAsString("rrule"));
        // The reminder is linked to the event id the provider returned.
        assertEquals(40, (int) CalendarProvider.rows.get(1).getAsInteger("event_id"));
        Occasion stored = Realm.getInstance(main, "Occasions").where(Occasion.class).findFirst();
        // The occasion keeps the calendar event id, which is what a later edit or delete
        // addresses, as the next test shows with id 7.
        assertEquals(40, stored.getCalendarID());
        // Tagged people are stored as RealmString entries whose filepath holds the person's ID.
        assertEquals(anna.getID(), stored.getPersons().get(0).getFilepath());
        assertEquals("Name day", text(row(0), R.id.list_occasion_title_textView));
    }

    @Test
    public void editingReplacesTheEventAndDeleteRemovesBoth() {
        // The stored occasion carries calendar id 7 and FREQ=YEARLY.
        storeOccasion("Wedding day", new DateTime(2019, 6, 8, 12, 0));
        openOccasionsPage();
        AddOccasionActivity edit = open(row(0));
        pickDate(edit, 2020, 5, 9);
        save(edit);
        // Saving an edit deletes the old event 7 before inserting a new event and reminder, so the
        // occasion points at event 40 afterwards.
        assertEquals("[delete /events/7, insert /events/40, insert /reminders/41]", CalendarProvider.log.toString());
        // Month 5 picks June; the time of day, 12:00, is kept from the stored start.
        assertEquals(new DateTime(2020, 6, 9, 12, 0).getMillis(), (long) CalendarProvider.rows.get(0).getAsLong("dtstart"));

        edit = open(row(0));
        // The delete menu item asks for confirmation before anything is removed.
        shadowOf(edit).clickMenuItem(R.id.action_delete_occasion);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete occasion", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Entries 0 to 2 come from the edit, so the confirmed delete is the fourth entry and
        // targets the replacement event.
        assertEquals("delete /events/40", CalendarProvider.log.get(3));
        assertTrue(edit.isFinishing());
        // The Realm record is removed as well.
        assertEquals(0, Realm.getInstance(main, "Occasions").where(Occasion.class).findAll().size());
    }

    @Test
    public void titleAndDateAreRequired() {
        openOccasionsPage();
        AddOccasionActivity add = open(main.findViewById(R.id.occasions_add_button));
        // A date without a title is refused with a toast.
        pickDate(add, 2021, 4, 17);
        shadowOf(add).clickMenuItem(R.id.action_save_occasion);
        assertEquals("Please enter a title and a date.", ShadowToast.getTextOfLatestToast());
        add = open(main.findViewById(R.id.occasions_add_button));
        ((TextView) add.findViewById(R.id.occasion_title_editText)).setText("Name day");
        // A title without a date is refused too: the form stays open, a second toast is shown and
        // the provider never receives a call.
        shadowOf(add).clickMenuItem(R.id.action_save_occasion);
        assertFalse(add.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(CalendarProvider.log.isEmpty());
    }

    @Test
    public void allDayHidesTheTimeAndSavesAtNoon() {
        openOccasionsPage();
        AddOccasionActivity add = open(main.findViewById(R.id.occasions_add_button));
        ((TextView) add.findViewById(R.id.occasion_title_editText)).setText("Holiday");
        pickDate(add, 2021, 7, 15);
        // Turning all-day on hides the start time field.
        add.findViewById(R.id.occasion_allDay_switch).performClick();
        assertEquals(View.GONE, add.findViewById(R.id.occasion_starttime_editText).getVisibility());
        save(add);
        ContentValues event = CalendarProvider.rows.get(0);
        assertEquals(1, (int) event.getAsInteger("allDay"));
        // With all-day on, the event starts at 12:00 on the picked day, here 15 August 2021 since
        // month 7 is zero-based.
        assertEquals(new DateTime(2021, 8, 15, 12, 0).getMillis(), (long) event.getAsLong("dtstart"));
        // With no repeat chosen the rule is written as an empty string rather than left out.
        assertEquals("", event.getAsString("rrule"));
    }

    @Test
    public void backFromThePeoplePickerKeepsTheFormsChoices() {
        storePerson();
        // The stored occasion repeats yearly, so an empty rule after saving shows the choice made
        // before the picker survived.
        storeOccasion("Wedding day", new DateTime(2019, 6, 8, 12, 0));
        openOccasionsPage();
        AddOccasionActivity edit = open(row(0));
        // Item 0 is "Does not repeat".
        chooseRepeat(edit, 0);
        // The picker opens inside the form and returns to it, the point where earlier choices
        // could be lost.
        pickFirstPerson(edit);
        assertEquals("Does not repeat", text(edit, R.id.occasion_rrule_textview));
        assertEquals(1, ((RecyclerView) edit.findViewById(R.id.occasion_people_recyclerView)).getAdapter().getItemCount());
        save(edit);
        assertEquals("", CalendarProvider.rows.get(0).getAsString("rrule"));
        assertEquals("Anna Pappa", CalendarProvider.rows.get(0).getAsString("description"));
    }

    @Test
    public void occasionIsSavedWhenNoCalendarTakesTheEvent() {
        // Every calendar insert now returns null.
        CalendarProvider.refuse = true;
        openOccasionsPage();
        AddOccasionActivity add = open(main.findViewById(R.id.occasions_add_button));
        ((TextView) add.findViewById(R.id.occasion_title_editText)).setText("Name day");
        pickDate(add, 2021, 4, 17);
        save(add);
        // The occasion still reaches the list and Realm, with calendar id 0 since no event was
        // created.
        assertEquals("Name day", text(row(0), R.id.list_occasion_title_textView));
        assertEquals(0, Realm.getInstance(main, "Occasions").where(Occasion.class).findFirst().getCalendarID());
    }

    @Test
    public void pickedPeopleStayWhenTheFormIsRecreated() {
        storePerson();
        openOccasionsPage();
        main.findViewById(R.id.occasions_add_button).performClick();
        // The ActivityController is kept, unlike in open(), so the form can be recreated as on a
        // configuration change.
        ActivityController<AddOccasionActivity> form = Robolectric.buildActivity(AddOccasionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        pickFirstPerson(form.get());
        // Recreation rebuilds the form from saved state; the person picked before it is expected
        // to still be tagged at save.
        form.recreate();
        idle();
        ((TextView) form.get().findViewById(R.id.occasion_title_editText)).setText("Name day");
        pickDate(form.get(), 2021, 4, 17);
        save(form.get());
        assertEquals("Anna Pappa", CalendarProvider.rows.get(0).getAsString("description"));
    }

    private static void idle() {
        // Runs the tasks queued on the main looper so clicks that post work take effect before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private View row(int position) {
        // getChildAt counts laid-out child views, not adapter positions; the tests only use rows
        // at the top of the list.
        return ((RecyclerView) main.findViewById(R.id.occasions_recyclerView)).getChildAt(position);
    }

    /** Clicks what opens the form on the Occasions page and starts the form as Android would. */
    private AddOccasionActivity open(View clicked) {
        // Robolectric records started activities without launching them, so the form is built here
        // from the recorded intent; getNextStartedActivity also removes it from the queue.
        clicked.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        AddOccasionActivity form = Robolectric.buildActivity(AddOccasionActivity.class, intent).setup().get();
        idle();
        return form;
    }

    /** Saves the form and hands its result back to the Occasions page. */
    private void save(AddOccasionActivity form) {
        // The save menu item validates and writes; a save that does not end with RESULT_OK fails
        // the assertion.
        shadowOf(form).clickMenuItem(R.id.action_save_occasion);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The page gets the result matched to the intent that started the form; no data is passed
        // back, so only the result code reaches it.
        shadowOf(main).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        idle();
    }

    private static void pickDate(Activity form, int year, int month, int day) {
        form.findViewById(R.id.occasion_startdate_editText).performClick();
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so callers pass one less than the calendar month.
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void chooseRepeat(Activity form, int item) {
        form.findViewById(R.id.occasion_rrule_textview).performClick();
        AlertDialog repeat = ShadowAlertDialog.getLatestAlertDialog();
        // Selects the list item; the positive button then applies it.
        shadowOf(repeat).clickOnItem(item);
        repeat.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void pickFirstPerson(AddOccasionActivity form) {
        // The add-people button shows a people picker inside the form itself, so its list is found
        // through the form.
        form.findViewById(R.id.contactsaddbutton).performClick();
        idle();
        RecyclerView people = (RecyclerView) form.findViewById(R.id.pick_people_recyclerView);
        // Ticks the first person in the picker and confirms with the done menu item.
        people.getChildAt(0).findViewById(R.id.pick_people_checkBox).performClick();
        shadowOf(form).clickMenuItem(R.id.action_pick_done);
        idle();
    }

    private Person storePerson() {
        // Writes to the Realm named "People"; the returned person stays managed and its ID is p1,
        // which occasions store as the tag.
        Realm realm = Realm.getInstance(RuntimeEnvironment.getApplication(), "People");
        realm.beginTransaction();
        Person person = realm.createObject(Person.class);
        person.setID("p1");
        person.setFirstname("Anna");
        person.setLastname("Pappa");
        person.setPhoto("");
        realm.commitTransaction();
        return person;
    }

    private void storeOccasion(String title, DateTime start) {
        // End is start plus one hour; calendar id 7 and a yearly rule give the edit tests a known
        // event and rule to replace.
        Realm realm = Realm.getInstance(RuntimeEnvironment.getApplication(), "Occasions");
        realm.beginTransaction();
        Occasion occasion = realm.createObject(Occasion.class);
        occasion.setID("o1");
        occasion.setTitle(title);
        occasion.setStart_date(start.getMillis());
        occasion.setEnd_date(start.plusHours(1).getMillis());
        occasion.setCalendarID(7);
        occasion.setRRULE("FREQ=YEARLY");
        realm.commitTransaction();
    }
}
