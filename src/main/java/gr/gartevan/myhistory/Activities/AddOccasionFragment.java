/*
 * Shows a form for creating or editing an occasion, then saves it twice: as an event in the device
 * calendar through the CalendarContract provider, and as an Occasion in the "Occasions" Realm.
 * Several listener classes in this package write the picked date, times, all-day flag and repeat
 * rule straight into its package-private fields, and onOptionsItemSelected reads them back on
 * save. The people shown and stored come from the static AddOccasionActivity.selectedPeople list,
 * which PickOccasionPeopleFragment also reads. Edit mode starts when the activity's intent carries
 * an "ID" extra, and onCreateView then loads that occasion into the fields.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog;
import com.doomonafireball.betterpickers.radialtimepicker.RadialTimePickerDialog;
import com.gc.materialdesign.views.ButtonFloatSmall;
import com.gc.materialdesign.views.Switch;
import com.parse.ParseAnalytics;

import gr.gartevan.myhistory.Model.Occasion;
import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.Model.RealmString;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.adapter.MemoryPeopleAdapter;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class AddOccasionFragment extends Fragment {
    /**
     * The time of day is kept apart from the day held in startMillis and endMillis, and the save
     * step applies it to that day. The pickers set endHour and endMinute to one hour after the
     * start.
     */
    int startHour, startMinute, endHour, endMinute;
    /**
     * Epoch milliseconds. A startMillis of 0 means no date has been picked yet, and save refuses
     * the form in that case.
     */
    long startMillis, endMillis;
    /**
     * Set by the all-day switch. On save it forces the hours to 12 and 13 and writes ALL_DAY as 1.
     */
    boolean allDay;
    Uri eventsUri;
    ContentResolver contentResolver;
    private Uri remindersUri;
    private Uri insertedEventUri;
    private EditText titleEditText;
    EditText startDateEditText;
    EditText startTimeEditText;
    /**
     * Index of the checked item in the repeat dialog: 0 no repeat, 1 weekly, 2 monthly, 3 yearly.
     * It is reset to 0 in onCreateView.
     */
    int repeatChoice;
    TextView rruleTextView;

    /**
     * Written unchanged into both Events.RRULE and the Realm record.
     */
    String rrule = "";
    MemoryPeopleAdapter peopleAdapter;
    /**
     * Null while creating. When editing it holds the Realm object loaded by ID, and being non-null
     * makes save replace the old calendar event and makes delete ask for confirmation.
     */
    Occasion occasion;
    private String occasionId;

    /**
     * Opens the date picker seeded from a fresh org.joda.time.DateTime; the result arrives in
     * StartDateSetListener.
     */
    final void pickStartDate() {
        final org.joda.time.DateTime startDate = new org.joda.time.DateTime();
        // The picker takes a 0-based month while Joda's getMonthOfYear is 1 to 12, so March gives
        // 3 and is passed as 2. StartDateSetListener adds the 1 back.
        CalendarDatePickerDialog cdpd = CalendarDatePickerDialog.newInstance(new StartDateSetListener(this), startDate.getYear(), startDate.getMonthOfYear()-1, startDate.getDayOfMonth());
        cdpd.show(getFragmentManager(), null);
    }

    /**
     * Opens the radial time picker at the current hour and minute. The result arrives in
     * StartTimeSetListener.
     */
    final void pickStartTime() {
        org.joda.time.DateTime startTime = new org.joda.time.DateTime();
        RadialTimePickerDialog rtpd = RadialTimePickerDialog.newInstance(new StartTimeSetListener(this), startTime.getHourOfDay(), startTime.getMinuteOfHour(), true);
        rtpd.show(getFragmentManager(),null);
    }

    /**
     * Joins the selected people as first name, space, last name, separated by ", ". With first
     * names A and C and last names B and D it gives "A B, C D"; with nobody selected it gives "".
     * The result becomes the event description.
     */
    private String peopleNames(){
        String str = "";
        boolean first = true;
        for(Person p : AddOccasionActivity.selectedPeople){
            if(!first) str+=", ";
            first = false;
            str+=p.getFirstname()+" "+p.getLastname();
        }
        return str;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_occasion, container, false);
        // The fragment instance and its fields (occasion, rrule, picked times) survive activity
        // recreation, which the check below relies on.
        setRetainInstance(true);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called.
        setHasOptionsMenu(true);

        // An "ID" extra means edit mode. Without one, occasionId stays null and the form starts
        // empty.
        if(getActivity().getIntent().hasExtra("ID"))
            occasionId = getActivity().getIntent().getExtras().getString("ID");

        contentResolver = getActivity().getContentResolver();
        eventsUri = CalendarContract.Events.CONTENT_URI;
        remindersUri = CalendarContract.Reminders.CONTENT_URI;

        titleEditText = (EditText) rootView.findViewById(R.id.occasion_title_editText);
        startDateEditText = (EditText) rootView.findViewById(R.id.occasion_startdate_editText);
        startTimeEditText = (EditText) rootView.findViewById(R.id.occasion_starttime_editText);
        repeatChoice = 0;

        Switch mSwitch = (Switch) rootView.findViewById(R.id.occasion_allDay_switch);
        mSwitch.setOncheckListener(new OccasionAllDayListener(this));

        startDateEditText.setOnClickListener(new StartDateClickListener(this));
        startDateEditText.setOnFocusChangeListener(new StartDateFocusListener(this));

        startTimeEditText.setOnClickListener(new StartTimeClickListener(this));
        startTimeEditText.setOnFocusChangeListener(new StartTimeFocusListener(this));

        //repeat
        rruleTextView = (TextView) rootView.findViewById(R.id.occasion_rrule_textview);
        rruleTextView.setOnClickListener(new RepeatClickListener(this));


        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.occasion_people_recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        llm.scrollToPosition(0);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);
        peopleAdapter = new MemoryPeopleAdapter();
        // The adapter gets the static list itself, so people added to it elsewhere appear after
        // notifyDataSetChanged.
        peopleAdapter.people = AddOccasionActivity.selectedPeople;
        recyclerView.setAdapter(peopleAdapter);

        ButtonFloatSmall addPersonButton = (ButtonFloatSmall) rootView.findViewById(R.id.contactsaddbutton);
        addPersonButton.setBackgroundColor(getResources().getColor(R.color.Blue_600));
        addPersonButton.setOnClickListener(new PickPeopleClickListener(this));

        // Loads on the first creation in edit mode (occasion still null), or on a recreation with
        // saved state. In the second case reload is true, so the people are not added again.
        if(occasionId != null && (occasion == null || savedInstanceState != null)) {
            getActivity().setTitle(getString(R.string.OCCASION_EDIT));
            Realm realm = Realm.getInstance(getActivity(), "Occasions");
            Realm realmPeople = Realm.getInstance(getActivity(), "People");
            boolean reload = occasion != null;
            // Takes the first Occasion whose ID matches. The fields below are read from it
            // directly.
            occasion = realm.where(Occasion.class).equalTo("ID", occasionId).findFirst();
            titleEditText.setText(occasion.getTitle());

            //date & time
            allDay = occasion.isAllDay();
            startMillis = occasion.getStart_date();
            final org.joda.time.DateTime start = new org.joda.time.DateTime(startMillis);
            startHour = start.getHourOfDay();
            startMinute = start.getMinuteOfHour();
            // Joda pattern "d/M/Y" shows day 5 of month 3 as 5/3/ followed by the year, with no
            // leading zeros.
            startDateEditText.setText(start.toString("d/M/Y"));
            startTimeEditText.setText(start.toString("HH:mm"));
            mSwitch.setChecked(occasion.isAllDay());
            // Matches OccasionAllDayListener, which hides the time field whenever the switch is
            // on.
            if (occasion.isAllDay()) startTimeEditText.setVisibility(View.GONE);
            endMillis = occasion.getEnd_date();
            org.joda.time.DateTime end = new org.joda.time.DateTime(endMillis);
            endHour = end.getHourOfDay();
            endMinute = end.getMinuteOfHour();

            // repeat
            rrule = occasion.getRRULE();
            // Maps the stored rule back to its label. Any other value, including "", leaves the
            // text as inflated from the layout.
            if (rrule.equals("FREQ=WEEKLY")) rruleTextView.setText(getString(R.string.WEEKLY));
            else if (rrule.equals("FREQ=MONTHLY"))  rruleTextView.setText(getString(R.string.MONTHLY));
            else if (rrule.equals("FREQ=YEARLY")) rruleTextView.setText(getString(R.string.YEARLY));

            // Persons are stored as RealmString values holding a Person ID and are resolved
            // against the "People" Realm. They also go into selectedPeople so the picker and
            // peopleNames see them, once: a recreated activity keeps the people picked since.
            if (!reload) for (RealmString realmString : occasion.getPersons()) { //add persons
                Person person = realmPeople.where(Person.class).equalTo("ID", realmString.getFilepath()).findFirst();
                AddOccasionActivity.selectedPeople.add(person);
            }
            // Needed because the list was changed in place after the adapter was set.
            peopleAdapter.notifyDataSetChanged();
        }
        // Reports a "Views" event with a "view" dimension to Parse Analytics on a background
        // thread.
        Map<String, String> dimensions = new HashMap<String, String>();
        dimensions.put("view", "Add Occasion");
        ParseAnalytics.trackEventInBackground("Views", dimensions);
        return rootView;
    }

    /**
     * The item order must match the indices RepeatDoneListener checks. Tapping an item only
     * updates repeatChoice, and the DONE button applies it to rrule and the label.
     */
    public void showRepeatDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final CharSequence[] items = {
                getString(R.string.NO_REPEAT),
                getString(R.string.WEEKLY),
                getString(R.string.MONTHLY),
                getString(R.string.YEARLY)
        };
        builder.setSingleChoiceItems(items,repeatChoice, new RepeatChoiceListener(this));
        builder.setPositiveButton(R.string.DONE,new RepeatDoneListener(this));
        builder.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the save and delete actions. PickOccasionPeopleFragment removes both while it is
        // shown.
        inflater.inflate(R.menu.menu_add_occasion, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isAddSuccessful=true;

        int id = item.getItemId();
        if (id == R.id.action_save_occasion) {
            // Both a picked date (startMillis non-zero) and a non-empty title are needed.
            // Otherwise a toast is shown and false is returned.
            if (startMillis!=0 && !titleEditText.getText().toString().equals("")) {
                //	Set default hours
                if(allDay) {
                    // An all-day occasion on a picked day is therefore stored from 12:00 to 13:00
                    // of that day, with startMinute and endMinute kept as they are.
                    startHour = 12;
                    endHour = 13;
                }
                // Combines each stored day with startHour/startMinute or endHour/endMinute through
                // org.joda.time.DateTime.
                startMillis = new org.joda.time.DateTime(startMillis).withHourOfDay(startHour).withMinuteOfHour(startMinute).getMillis();
                // With endHour 10 and endMinute 30 from the time picker, endMillis becomes 10:30
                // on the day endMillis already holds.
                endMillis = new org.joda.time.DateTime(endMillis).withHourOfDay(endHour).withMinuteOfHour(endMinute).getMillis();
                // The device's default zone ID is written as EVENT_TIMEZONE.
                TimeZone tz = TimeZone.getDefault();

                //-----------create/update events in calendar
                ContentValues values = new ContentValues();
                // Events always go to the calendar whose _ID is 1.
                values.put(CalendarContract.Events.CALENDAR_ID, 1);
                values.put(CalendarContract.Events.TITLE, titleEditText.getText().toString());
                values.put(CalendarContract.Events.DESCRIPTION, peopleNames());
                values.put(CalendarContract.Events.DTSTART, startMillis);
                values.put(CalendarContract.Events.DTEND, endMillis);
                values.put(CalendarContract.Events.ALL_DAY, allDay?1:0);
                // Matches the reminder row inserted below once the event exists.
                values.put(CalendarContract.Events.HAS_ALARM, 1);
                values.put(CalendarContract.Events.EVENT_TIMEZONE, tz.getID());
                values.put(CalendarContract.Events.RRULE, rrule);

                // Remove the previous calendar event of an edited occasion
                if(occasion!=null)
                {
                    // An edit deletes the earlier event by its stored ID and inserts a new one
                    // instead of updating it, so the event ID changes on every save.
                    insertedEventUri =
                            Uri.withAppendedPath(eventsUri, String.valueOf(occasion.getCalendarID()));
                    contentResolver.delete(insertedEventUri, null, null);
                }
                // The returned URI ends in the new event's numeric ID. Both the reminder and
                // setCalendarID parse it from there. It is null when no calendar took the event:
                // the occasion is then saved without one (calendar ID 0).
                insertedEventUri =
                        contentResolver.insert(eventsUri, values);

                //-----------create reminder for each event
                if (insertedEventUri != null) {
                    ContentValues reminders = new ContentValues();
                    reminders.put(CalendarContract.Reminders.EVENT_ID, Integer.parseInt(insertedEventUri.getLastPathSegment()));
                    reminders.put(CalendarContract.Reminders.METHOD,
                            CalendarContract.Reminders.METHOD_ALERT);
                    // METHOD_ALERT with 0 minutes asks for an alert at the event's start time.
                    reminders.put(CalendarContract.Reminders.MINUTES, 0);
                    contentResolver.insert(remindersUri, reminders);
                }

                Realm realm = Realm.getInstance(getActivity(), "Occasions");
                // createObject and the setters on the managed occasion all run inside this one
                // transaction.
                realm.beginTransaction();
                if(occasion==null){
                    occasion = realm.createObject(Occasion.class);
                    // A random UUID string becomes the ID that onCreateView later looks up with
                    // equalTo("ID", ...).
                    occasion.setID(UUID.randomUUID().toString());
                }
                occasion.setCalendarID(insertedEventUri == null ? 0 : Integer.parseInt(insertedEventUri.getLastPathSegment()));
                occasion.setTitle(titleEditText.getText().toString());
                occasion.setAllDay(allDay);
                occasion.setStart_date(startMillis);
                occasion.setEnd_date(endMillis);
                occasion.setRRULE(rrule);
                // Clearing and re-adding makes the stored list match selectedPeople exactly. Each
                // person is stored as a new RealmString whose filepath holds the person's ID.
                occasion.getPersons().clear();
                for(Person person : AddOccasionActivity.selectedPeople){
                    RealmString realmString = realm.createObject(RealmString.class);
                    realmString.setFilepath(person.getID());
                    occasion.getPersons().add(realmString);
                }
                realm.commitTransaction();
                realm.close();
                // The starting activity receives RESULT_OK, and this activity closes.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else {
                Toast.makeText(getActivity(), R.string.NO_TITLE_DATE, Toast.LENGTH_SHORT).show();
                isAddSuccessful=false;
            }
        } else {
            if(id == R.id.action_delete_occasion){
                // With nothing saved yet, delete just closes the screen.
                if(occasion==null)
                    getActivity().finish();
                else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.DIALOG_DELETE_OCCASION_TITLE));
                    builder.setMessage(getString(R.string.DIALOG_DELETE_OCCASION_DESCRIPTION));
                    builder.setNegativeButton(R.string.CANCEL, null);
                    // Only YES runs DeleteConfirmListener. CANCEL just closes the dialog.
                    builder.setPositiveButton(R.string.YES, new DeleteConfirmListener(this));
                    builder.show();
                }
            }
            // Delete and any other item return the superclass result. Save returns true unless
            // validation failed.
            isAddSuccessful = super.onOptionsItemSelected(item);
        }
        return isAddSuccessful;
    }
}
