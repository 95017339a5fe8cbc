package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.makeramen.RoundedImageView;
import com.parse.ParseAnalytics;

import gr.gartevan.myhistory.AppState;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.Model.Memory;
import gr.gartevan.myhistory.Model.Occasion;
import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.image.AspectRatioTransform;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * AddPeopleFragment class. This class allows the user to add a new person or edit an existing
 * person on the database
 */
public class AddPeopleFragment extends Fragment {

    /**
     * Bitmap from the last finished image load. savePersonImage writes it to a new file and then
     * clears it, so null means there is no new image to store.
     */
    Bitmap photo;
    RoundedImageView photoView;
    private EditText firstNameEdit, lastNameEdit, emailEdit, birthplaceEdit, phoneEdit;
    /**
     * BetterPickersDateListener and CalendarDateListener write straight to this field and to
     * birthdate.
     */
    EditText birthdateEdit;
    /**
     * Birthdate in the form stored on Person. 0 means no birthdate: the field stays empty and no
     * reminder is added.
     */
    long birthdate;
    private Realm realm;         // The realm object
    /**
     * Same folder that savePersonImage writes to. Camera and crop both use the "temp" file inside
     * it.
     */
    private File imageDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/MyHistory/");
    private Person person;          // The person object
    // Target receiving the loaded photo bitmap
    private com.squareup.picasso.Target photoTarget;

    /**
     * Take photo, starts the camera or opens the camera app.
     * The photo taken is saved to the temp file.
     * This file will be replaced by a new file when the person is saved
     */
    final void takeCameraPhoto() {
        // Make sure the image directory exists.
        imageDirectory.mkdirs();

        // Camera and crop share this one temp file, so each new capture or crop overwrites the
        // last one.
        File file = new File(imageDirectory, "temp");
        // The camera result is read back from photoPath, not from the returned intent, so the path
        // has to be set before launching.
        AddPeopleActivity.photoPath = Uri.fromFile(file).toString();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera app writes the image to this file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

        // Start the activity
        startActivityForResult(intent, 1006);
    }

    /**
     * Crop the selected photo. The cropped photo is written to the temp file.
     * This file will be replaced by a new file when the person is saved
     */
    final void cropPhoto() {
        // Make sure the image directory exists.
        imageDirectory.mkdirs();
        File file = new File(imageDirectory, "temp");
        // The crop source is whatever photoPath holds now, so an image has to be picked or taken
        // first. The result is handled in onActivityResult under request code 6709.
        com.soundcloud.android.crop.Crop.of(Uri.parse(AddPeopleActivity.photoPath),
                Uri.fromFile(file)).start(getActivity(), this);
    }

    /**
     * Creates the person's image file.
     * Saves the loaded photo to a new file and deletes the temporary photo file
     */
    private void savePersonImage() {
        // Without a new bitmap nothing is written. photoPath keeps its current value and the save
        // stores it as is.
        if (photo != null) {
            // Get the file's ID
            org.joda.time.DateTime date_added = new org.joda.time.DateTime();
            // Make sure the image directory exists.
            File myDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/MyHistory/");
            // Creating the folder here keeps the save working even when no camera photo was taken
            // in this session.
            myDirectory.mkdirs();
            // The new photo file
            File file = new File(myDirectory, date_added.getMillis() + ".media");

            // Any failure below is only logged and the save goes on. If it happens before
            // photoPath is updated, the previous path is stored and the old photo is kept.
            try {
                // Create new file
                file.createNewFile();
                // The stream receives a JPEG at quality 75, despite the ".media" extension.
                FileOutputStream ostream = new FileOutputStream(file);
                try {
                    // Save the file (false when it could not be written)
                    if (!photo.compress(Bitmap.CompressFormat.JPEG, 75, ostream)) throw new IOException("Could not write " + file);
                } finally {
                    ostream.close();
                }
                // If the person existed the old file should be deleted
                if (person != null) {
                    // Delete the old photo
                    File old_photo = new File(Uri.parse(person.getPhoto()).getPath());
                    //  If the photo existed delete it
                    if (old_photo.exists()) {
                        // The old file is removed once the new one is written. Only a file that
                        // exists at the stored path is removed.
                        old_photo.delete();
                    }
                }
                // Set the new photo's file path
                AddPeopleActivity.photoPath = Uri.fromFile(file).toString();
                // Set the photo to null
                photo = null;

                // Delete the temp photo file
                file = new File(myDirectory, "temp");
                // The temp file is removed only after the new file holds the image, so a failed
                // write leaves it in place.
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                Log.e("SAVEPERSONIMAGE", e.toString());
            }
        }
    }

    /**
     * Show the BetterPickers date picker or the calendar date picker
     * depending on the device
     */
    final void showBirthdatePicker() {
        // Smaller screen show BetterPickersDatePicker dialog
        if (AppState.smallScreen) {
            // Both picker listeners set birthdate and birthdateEdit the same way, so either branch
            // yields the same stored value.
            new com.doomonafireball.betterpickers.datepicker.DatePickerBuilder()
                    .setFragmentManager(getFragmentManager())
                    .setStyleResId(R.style.BetterPickersDialogFragment_Light)
                    .addDatePickerDialogHandler(new BetterPickersDateListener(this)).show();
        }
        // Larger screen using the calendar date picker
        else {
            org.joda.time.DateTime temp = new org.joda.time.DateTime();
            // One is taken off the second value to match the one the listeners add back to the
            // picker's zero-based month.
            com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog.newInstance(new CalendarDateListener(this),
                    temp.getYear(),
                    temp.getMonthOfYear() - 1,
                    temp.getDayOfMonth())
                    .show(getFragmentManager(), null);
        }
    }

    /**
     * Add an event to the calendar with a yearly repeat. When the birthday is saved
     */
    private void addBirthdayReminder() {
        Uri EVENTS_URI = Uri.parse(CalendarContract.Events.CONTENT_URI.toString());
        Uri REMINDERS_URI = Uri.parse(CalendarContract.Reminders.CONTENT_URI.toString());

        // The realm instance
        Realm occasionsRealm = Realm.getInstance(getActivity(), "Occasions");

        // Add the occasion in the database
        occasionsRealm.beginTransaction();
        // Every save with a birthdate creates a new occasion and calendar event. Saving the same
        // person again adds another.
        Occasion occasion = occasionsRealm.createObject(Occasion.class);
        occasion.setID(UUID.randomUUID().toString());
        // For example, "Ann" and "Lee" give "Ann Lee 's birthday", with the space kept before the
        // apostrophe.
        occasion.setTitle(String.format("%s %s 's birthday", firstNameEdit.getText().toString(), lastNameEdit.getText().toString()));
        occasion.setDescription("");
        occasion.setAllDay(true);
        // 24 * 3_600_000 is 86,400,000 ms, one day. The product fits in an int before it is added
        // to the long start.
        occasion.setStart_date(birthdate);
        // Set the end date to be the next day
        occasion.setEnd_date(birthdate + 24 * 3_600_000);
        occasion.setRRULE("FREQ=YEARLY");
        // The occasion is committed before the calendar insert, so it stays stored even if that
        // insert fails.
        occasionsRealm.commitTransaction();

        // Event times are sent with the device's default time zone ID.
        TimeZone timeZone = TimeZone.getDefault();

        // Create the calendar event
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, 1);
        values.put(CalendarContract.Events.TITLE, occasion.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, occasion.getDescription());
        values.put(CalendarContract.Events.DTSTART, occasion.getStart_date());
        // Set end = start + 1 day
        values.put(CalendarContract.Events.DTEND, occasion.getEnd_date());
        values.put(CalendarContract.Events.ALL_DAY, occasion.isAllDay() ? 1 : 0);
        // HAS_ALARM is set because a reminder row is added right after the event.
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());
        // FREQ=YEARLY repeats the event each year on the start date.
        values.put(CalendarContract.Events.RRULE, "FREQ=YEARLY");
        // Save the event in the calendar
        Uri uri = getActivity().getContentResolver().insert(EVENTS_URI, values);
        // No calendar took the event: the occasion stays stored without one.
        if (uri == null) {
            occasionsRealm.close();
            return;
        }
        occasionsRealm.beginTransaction();
        occasion.setCalendarID(Integer.parseInt(uri.getLastPathSegment()));
        occasionsRealm.commitTransaction();
        occasionsRealm.close();

        // Set a reminder for the event
        values = new ContentValues();
        // The event ID is the last segment of the URI returned by the event insert, so the
        // reminder can only be added after that insert.
        values.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // 0 minutes puts the alert at the start of the event.
        values.put(CalendarContract.Reminders.MINUTES, 0);
        getActivity().getContentResolver().insert(REMINDERS_URI, values);
    }

    /**
     * The item order here has to match the indices in ImageOptionsListener: 0 gallery, 1 camera,
     * anything else crop.
     */
    final void showImageOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                getActivity());

        // Set the dialog items
        builder.setItems(new String[]{getString(R.string.DIALOG_IMAGE_OPTIONS_GALLERY)
                , getString(R.string.DIALOG_IMAGE_OPTIONS_CAMERA)
                , getString(R.string.DIALOG_IMAGE_OPTIONS_CROP)}
                , new ImageOptionsListener(this));
        // A null listener just dismisses the dialog.
        builder.setNegativeButton(R.string.CANCEL, null);
        // Show the dialog
        builder.show();
    }

    /**
     * Open a select gallery activity for selecting an image from the gallery
     */
    final void pickGalleryImage() {
        // Start the gallery activity
        startActivityForResult(new Intent(Intent.ACTION_PICK
                , MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                , 1001);
    }

    /**
     * The screen is in edit mode when the intent carries a "PERSON" ID. That ID is also kept in
     * AddPeopleActivity.personId.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_people, container, false);

        setHasOptionsMenu(true);

        // Retrieve the Realm instance
        realm = Realm.getInstance(getActivity(), "People");

        // If a person id exists

        if (getActivity().getIntent().hasExtra("PERSON")) {
            // Get the person's id
            AddPeopleActivity.personId = getActivity().getIntent().getExtras().getString("PERSON");
            // Find the person with the same id
            person = realm.where(Person.class).equalTo("ID", AddPeopleActivity.personId).findFirst();
            // Change the title to edit
            getActivity().setTitle(R.string.EDIT);
        }

        // Get the photo visualization RoundedImageView
        photoView = (RoundedImageView) view.findViewById(R.id.addpeople_roundedimageview);
        // assign listener for clicking the photoView
        photoView.setOnClickListener(new PhotoClickListener(this));

        // Get the first name EditText view
        firstNameEdit = (EditText) view.findViewById(R.id.addpeople_firstnameEditText);
        // Get the last name EditText view
        lastNameEdit = (EditText) view.findViewById(R.id.addpeople_lastnameEditText);
        // Get the email EditText view
        emailEdit = (EditText) view.findViewById(R.id.addpeople_mailEditText);
        // Get the birthdate EditText view
        birthdateEdit = (EditText) view.findViewById(R.id.addpeople_birthdateEditText);
        // Assign click listener for birthday
        birthdateEdit.setOnClickListener(new BirthdateClickListener(this));
        // Assign focus listener for birthday
        birthdateEdit.setOnFocusChangeListener(new BirthdateFocusListener(this));
        // Get the birthplace EditText view
        birthplaceEdit = (EditText) view.findViewById(R.id.addpeople_birthplaceEditText);
        // Get the phone EditText view
        phoneEdit = (EditText) view.findViewById(R.id.addpeople_phoneEditText);


        // If the person exists
        if (person != null) {
            // Show the selected person photo
            if (!person.getPhoto().equals("")) {
                // Load the image in the imageView
                com.squareup.picasso.Picasso.with(getActivity())
                        .load(person.getPhoto())
                        .centerInside()
                        .resize(400, 400)
                        .placeholder(R.drawable.unknown)
                        .error(R.drawable.unknown)
                        .into(photoView);
            } else {
                // Load the image in the imageView
                com.squareup.picasso.Picasso.with(getActivity())
                        .load(R.drawable.unknown)
                        .centerInside()
                        .resize(400, 400)
                        .into(photoView);
            }

            // Set person's first name
            firstNameEdit.setText(person.getFirstname());
            // Set person's last name
            lastNameEdit.setText(person.getLastname());
            // Set person's email
            emailEdit.setText(person.getEmail());


            // Set person's birthdate
            birthdate = person.getBirthdate();
            // 0 is the no-birthdate value, so the field is left empty.
            if (birthdate != 0) {
                birthdateEdit.setText(new org.joda.time.DateTime(person.getBirthdate()).toString("d/M/Y"));
            }

            // Set person's birthplace
            birthplaceEdit.setText(person.getBirthplace());

            // Set person's phone
            phoneEdit.setText(person.getPhone());

            // Add the person's image to the photoPath
            AddPeopleActivity.photoPath = person.getPhoto();
        }
        // If the person does not exist load a new unknown person image
        else {
            // Load the image in the imageView
            com.squareup.picasso.Picasso.with(getActivity())
                    .load(R.drawable.unknown)
                    .centerInside()
                    .resize(400, 400)
                    .into(photoView);
        }

        Map<String, String> dimensions = new HashMap<>();
        // Track add person view
        dimensions.put("view", "Add Person");
        ParseAnalytics.trackEventInBackground("Views", dimensions);

        return view;
    }

    /**
     * Handled request codes are 1001 gallery, 1002 contact, 1006 camera and 6709 crop. Any other
     * code, or a result other than RESULT_OK, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Preferences
        boolean USE_TRANSFORM = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getBoolean("IMAGES_KEY", true);

        // Called when select contact selects a contact
        // Get person's details
        if (resultCode == Activity.RESULT_OK
                && requestCode == 1002) {
            // Get the contact data uri
            Uri contactData = data.getData();
            // Query the contact's lookup key, name, phone number and photo
            String[] projection = {ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_URI};

            // The picker was limited to phone entries, so contactData is a phone data row and the
            // Phone columns apply to it.
            Cursor cursor = getActivity().getContentResolver()
                    .query(contactData, projection, null, null, null);
            cursor.moveToFirst();

            // The contact lookup key
            String lookupKey = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY));
            // Only the first two words of the display name are used. "Ann Marie Lee" gives first
            // name "Ann" and last name "Marie".
            String[] firstnameSurname = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)).split(" ");
            String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            // PHOTO_URI is null for a contact without a photo. That case is handled after the
            // cursors are closed.
            AddPeopleActivity.photoPath = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));

            // Query contact's EMAIL address, given the contact's LOOK_UP key
            projection = new String[]{ContactsContract.CommonDataKinds.Email.DATA};
            // Email and birthday live in other data rows, so they are found by the contact's
            // lookup key rather than by contactData.
            Cursor emailCursor = getActivity().getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            projection,
                            ContactsContract.CommonDataKinds.Email.LOOKUP_KEY + "= ?",
                            new String[]{lookupKey}, null);

            // Set email to be null if the query result is empty.
            String email = null;
            // Only the first email is taken. With none, email stays null.
            if (emailCursor.moveToFirst()) {
                email = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
            }

            // Query the contact's BIRTHDAY, given the contact's lookup key
            projection = new String[]{ContactsContract.CommonDataKinds.Event.START_DATE
                    , ContactsContract.CommonDataKinds.Event.TYPE
                    , ContactsContract.Data.MIMETYPE};
            // The birthday type is written into the selection as a number. The MIME type and the
            // lookup key are bound as arguments, in that order.
            String selection = ContactsContract.CommonDataKinds.Event.TYPE + "=" + ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY + " and "
                    + ContactsContract.Data.MIMETYPE + " = ? and "
                    + ContactsContract.Data.LOOKUP_KEY + " = ?";
            // The event cursor. It is presumed that there is only one birthday per contact
            Cursor eventCursor = getActivity().getContentResolver()
                    .query(ContactsContract.Data.CONTENT_URI,
                            projection,
                            selection,
                            new String[]{ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, lookupKey}, null);

            // Only the first birthday row is read.
            if (eventCursor.moveToFirst()) {
                // A birthday string that cannot be parsed leaves birthdate and the field as they
                // were.
                try {
                    // The date the event occurs
                    String eventDate = eventCursor.getString(eventCursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE));
                    org.joda.time.DateTime temp = new org.joda.time.DateTime(eventDate);
                    // Set the birthdate
                    birthdate = temp.getMillis();
                    birthdateEdit.setText(temp.toString("d/M/Y"));
                } catch (IllegalArgumentException ex) {
                    // Error on miss-format
                }
            }

            // Close the cursors
            cursor.close();
            emailCursor.close();
            eventCursor.close();

            // Set the name
            if (firstnameSurname.length > 1) {
                firstNameEdit.setText(firstnameSurname[0]);
                lastNameEdit.setText(firstnameSurname[1]);
            } else {
                // A one-word name fills only the first name. The last name field keeps its old
                // text.
                firstNameEdit.setText(firstnameSurname[0]);
            }

            // Set the phone
            phoneEdit.setText(phone);

            // Set the email
            emailEdit.setText(email);

            // Select the contact's thumbnail
            if (AddPeopleActivity.photoPath != null) {
                // Loading into photoTarget puts the contact photo into photo, so the save copies
                // it into a file of its own.
                photoTarget = new ContactPhotoTarget(this);
                com.squareup.picasso.Picasso.with(getActivity())
                        .load(AddPeopleActivity.photoPath)
                        .centerInside()
                        .resize(400, 400)
                        .into(photoTarget);
            } else {
                com.squareup.picasso.Picasso.with(getActivity())
                        .load(R.drawable.unknown)
                        .resize(400, 400)
                        .centerInside()
                        .into(photoView);
                // An empty path marks "no photo", which onCreateView checks with equals("").
                AddPeopleActivity.photoPath = "";
            }
        }
        // Called when select image selects an image from the gallery
        // Sets the selected image as photo
        else if (resultCode == Activity.RESULT_OK
                && requestCode == 1001) {
            // Get the photo's data uri
            AddPeopleActivity.photoPath = data.getDataString();
            // Set the photo target
            photoTarget = new GalleryPhotoTarget(this);
            // IMAGES_KEY defaults to true, so AspectRatioTransform is applied unless the setting
            // is turned off.
            if (USE_TRANSFORM) {
                com.squareup.picasso.Picasso.with(getActivity())
                        .load(AddPeopleActivity.photoPath)
                        .transform(new AspectRatioTransform())
                        .skipMemoryCache()
                        .into(photoTarget);
            } else {
                com.squareup.picasso.Picasso.with(getActivity())
                        .load(AddPeopleActivity.photoPath)
                        .skipMemoryCache()
                        .into(photoTarget);
            }
        }
        // Called when camera saves an image
        // Sets the taken image as photo
        else if (resultCode == Activity.RESULT_OK
                && requestCode == 1006) {
            // Set the photo target
            photoTarget = new CameraPhotoTarget(this);
            if (USE_TRANSFORM) {
                // Load the picture on the imageView
                com.squareup.picasso.Picasso.with(getActivity())
                        .load(AddPeopleActivity.photoPath)
                        .transform(new AspectRatioTransform())
                        .skipMemoryCache()
                        .into(photoTarget);
            } else {
                // Load the picture on the imageView
                com.squareup.picasso.Picasso.with(getActivity())
                        .load(AddPeopleActivity.photoPath)
                        .skipMemoryCache()
                        .into(photoTarget);
            }
        }
        // Called when crop app crops the picture
        // Sets the cropped image as photo
        else if (resultCode == Activity.RESULT_OK
                && requestCode == com.soundcloud.android.crop.Crop.REQUEST_CROP) {
            // Set the new photo uri
            AddPeopleActivity.photoPath = com.soundcloud.android.crop.Crop.getOutput(data).toString();
            // Set the photo target
            photoTarget = new CropPhotoTarget(this);
            if (USE_TRANSFORM) {
                // Load the picture on the imageView
                com.squareup.picasso.Picasso.with(getActivity())
                        .load(AddPeopleActivity.photoPath)
                        .transform(new AspectRatioTransform())
                        .skipMemoryCache()
                        .into(photoTarget);
            } else {
                // Load the picture on the imageView
                com.squareup.picasso.Picasso.with(getActivity())
                        .load(AddPeopleActivity.photoPath)
                        .skipMemoryCache()
                        .into(photoTarget);
            }
        }
    }

    /**
     * Releases the People realm that onCreateView got
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    /**
     * Add the options menu
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu
        inflater.inflate(R.menu.menu_add_people, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Menu selection
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_phonebook) {
            // Create intent to pick a contact
            Intent picker = new Intent(Intent.ACTION_PICK);
            // Add data
            picker.setData(ContactsContract.Contacts.CONTENT_URI);
            // Limiting the picker to the phone content type makes it return a phone data row,
            // which the Phone projection under request code 1002 needs.
            picker.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

            // Start the contact picker
            startActivityForResult(picker, 1002);
        } else if (id == R.id.action_save_person) {
            // If firstName or lastname EditText is blank show message
            if (firstNameEdit.getText().toString().equals("")
                    ||  lastNameEdit.getText().toString().equals("")) {
                // Both names are required. Only an empty string is refused, so a single space
                // passes.
                Toast.makeText(getActivity(), R.string.ADD_PERSON_MISSING_INFO, Toast.LENGTH_SHORT).show();
                // Returns false without calling super.
                return false;
            } else {
                // Begin realm transaction
                realm.beginTransaction();

                // Save the person image
                savePersonImage();
                // If the person is null create a new Person object
                if (person == null) {
                    person = realm.createObject(Person.class);
                    person.setID(UUID.randomUUID().toString());
                    // The new object is already counted, so with three people stored before, the
                    // new one gets order 3.
                    person.setOrder(realm.where(Person.class).findAll().size() - 1);
                }
                // Set the details of the person object
                person.setFirstname(firstNameEdit.getText().toString());
                person.setLastname(lastNameEdit.getText().toString());
                person.setEmail(emailEdit.getText().toString());
                person.setPhone(phoneEdit.getText().toString());
                // 0 is stored when no date was picked or read.
                person.setBirthdate(birthdate);
                person.setBirthplace(birthplaceEdit.getText().toString());
                // savePersonImage ran earlier in this transaction, so photoPath holds the new
                // file's URI when a new image was saved, or the kept path otherwise.
                person.setPhoto(AddPeopleActivity.photoPath);
                // Commit the transaction
                realm.commitTransaction();

                // ADD THE PERSON'S BIRTHDAY TO THE CALENDAR
                // Get the person's birthdate
                if (birthdate != 0 && PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("BIRTHDAY_KEY", true)) {
                    // This runs only after the commit, and only with a birthdate and BIRTHDAY_KEY
                    // on (default true).
                    addBirthdayReminder();
                }

                // Set the result at ok and finish
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        } else if (id == R.id.action_delete_person) {
            // Delete the person
            if (person == null) {
                // Finish the activity
                getActivity().finish();
            } else {
                // Remove references to the person from the memories

                // Get the realm instance and all the memories realm objects
                Realm memoriesRealm = Realm.getInstance(getActivity(), "Memories");
                // Memory person entries hold the person's ID in their filepath field, so that
                // field is what gets matched.
                RealmResults<Memory> memories = memoriesRealm.where(Memory.class).findAll();

                // Begin realm transaction
                memoriesRealm.beginTransaction();
                // For each memory
                for (int i = 0; i < memories.size(); i++) {
                    // Delete the references to the person
                    for (int j = 0; j < memories.get(i).getPersons().size(); j++) {
                        // If the person IDs match
                        if ((memories.get(i).getPersons().get(j).getFilepath().equals(person.getID()))) {
                            // Remove the person id from the references
                            (memories.get(i)).getPersons().remove(j);
                        }
                    }
                }
                // Commit the transaction
                memoriesRealm.commitTransaction();
                memoriesRealm.close();

                // Remove references to the person from the occasions, as from the memories
                Realm occasionsRealm = Realm.getInstance(getActivity(), "Occasions");
                RealmResults<Occasion> occasions = occasionsRealm.where(Occasion.class).findAll();

                // Begin realm transaction
                occasionsRealm.beginTransaction();
                // For each occasion
                for (int i = 0; i < occasions.size(); i++) {
                    // Delete the references to the person
                    for (int j = 0; j < occasions.get(i).getPersons().size(); j++) {
                        // If the person IDs match
                        if ((occasions.get(i).getPersons().get(j).getFilepath().equals(person.getID()))) {
                            // Remove the person id from the references
                            (occasions.get(i)).getPersons().remove(j);
                        }
                    }
                }
                // Commit the transaction
                occasionsRealm.commitTransaction();
                occasionsRealm.close();

                // Delete the person's photo file
                File this_file = new File(Uri.parse(person.getPhoto()).getPath());
                // Memory references are removed and committed first, in the Memories realm. The
                // photo file and the person are removed afterwards.
                if (this_file.exists()) {
                    this_file.delete();
                }
                // Delete the person
                realm.beginTransaction();
                // removeFromRealm runs inside the People realm's transaction.
                person.removeFromRealm();
                realm.commitTransaction();

                // Set the result at ok and finish
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
        // super is called for every item that reaches here, including after save or delete have
        // finished the activity.
        return super.onOptionsItemSelected(item);
    }

}
