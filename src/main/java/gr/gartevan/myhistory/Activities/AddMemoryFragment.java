/*
 * Builds a new memory or edits a saved one. Picked videos, and bitmaps passed to saveToDisk,
 * become timestamp-named .media files in a MyHistory folder on external storage and are listed in
 * mediaAdapter. Chosen people come from AddMemoryActivity.selectedPeople, and the title,
 * description and date come from the form. The memory itself is written only by the done action,
 * which rebuilds its media and person lists, deletes removed files, and can add a yearly Occasion
 * with a calendar event and reminder. The static fields memoryId, mediaList and selectedPeople of
 * AddMemoryActivity carry state between this fragment and its activity.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.gc.materialdesign.views.ButtonFloatSmall;
import com.parse.ParseAnalytics;

import gr.gartevan.myhistory.AppState;
import gr.gartevan.myhistory.Model.Media;
import gr.gartevan.myhistory.Model.Memory;
import gr.gartevan.myhistory.Model.Occasion;
import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.Model.RealmString;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.adapter.AddMemoryImagesAdapter;
import gr.gartevan.myhistory.adapter.MemoryPeopleAdapter;
import gr.gartevan.myhistory.image.AspectRatioTransform;
import gr.gartevan.myhistory.listeners.PositionListener;

import io.realm.Realm;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Screen for creating a memory, or editing the one whose ID equals AddMemoryActivity.memoryId.
 * Media, people and an optional yearly occasion are all saved when the done action is chosen.
 */
public class AddMemoryFragment extends android.support.v4.app.Fragment implements
        DialogInterface.OnClickListener, PositionListener {
    /**
     * Null while adding until the first save creates it; in edit mode it is the Realm object found
     * by memoryId, so its setters run inside a write transaction.
     */
    private Memory memory;
    private EditText titleEditText, descEditText;
    EditText dateEditText;
    private CheckBox occasionCheckBox;
    private Occasion occasion;
    /**
     * URI strings of media the user removed; their files are deleted only when the memory is
     * saved, so leaving without saving keeps them on disk.
     */
    private List deletedPaths;

    /**
     * Read on save; when true, a yearly Occasion linked to the memory and a matching calendar
     * event are created.
     */
    boolean addOccasion;
    ClipData clipData;
    AddMemoryImagesAdapter mediaAdapter;
    MemoryPeopleAdapter personAdapter;
    ProgressDialog progressDialog;
    /**
     * Epoch millis of the chosen date; 0 means no date has been picked, and saving is refused.
     */
    long dateMillis;
    /**
     * Picasso keeps only a weak reference to a Target, so this field keeps the callback alive
     * until the image load ends.
     */
    private com.squareup.picasso.Target imageTarget;
    /**
     * Kept so that a recreated view can tell whether a multi-item pick is still being processed.
     */
    private MediaScanTask loadTask;

    final String saveToDisk(Bitmap bmp) {
        String path;
        String timestamp = String.valueOf(new org.joda.time.DateTime().getMillis());
        File mediaStorageDir = new File(
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/MyHistory/");
        mediaStorageDir.mkdirs();
        File f = new File(mediaStorageDir, timestamp + ".media");
        try {
            f.createNewFile();
            FileOutputStream fos = new FileOutputStream(f);
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            path = Uri.fromFile(f).toString();
        } catch (Exception e) {
            Log.e("SAVEIMAGE", e.toString());
            path = null;
        }
        return path;
    }

    final String saveVideoToDisk(Uri uri) {
        String path = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor = getActivity().getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            FileInputStream fileInputStream = new FileInputStream(fileDescriptor);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
            File mediaStorageDir = new File(
                    Environment.getExternalStorageDirectory().getAbsolutePath() + "/MyHistory/");
            // Create the storage directory if it does not exist
            mediaStorageDir.mkdirs();

            String timestamp = String.valueOf(new org.joda.time.DateTime().getMillis());
            File imageFile = new File(mediaStorageDir.getAbsolutePath(), timestamp + ".media");
            try {
                BufferedOutputStream bufferedOutputStream =
                        new BufferedOutputStream(new FileOutputStream(imageFile));
                try {
                    byte[] buf = new byte[2048];
                    int len;
                    while ((len = bufferedInputStream.read(buf)) != -1) {
                        bufferedOutputStream.write(buf, 0, len);
                    }
                    bufferedOutputStream.flush();
                } finally {
                    bufferedOutputStream.close();
                }
            } finally {
                // The source stream and its descriptor are closed even when the copy throws; the
                // inner finally has already closed the output.
                fileInputStream.close();
                parcelFileDescriptor.close();
            }
            path = Uri.fromFile(imageFile).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Large screens get a calendar dialog preset to today. Joda months run from 1 to 12 while the
     * dialog takes 0 to 11, so March (3) is passed as 2. Small screens get a plain date picker
     * instead; both report to listeners that hold this fragment.
     */
    final void showDatePicker() {
        if (!AppState.smallScreen) {
            org.joda.time.DateTime date = new org.joda.time.DateTime();
            com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog.newInstance(new CalendarDateSetListener(this),
                    date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth()).show(getFragmentManager(), null);
        } else {
            com.doomonafireball.betterpickers.datepicker.DatePickerBuilder pickerBuilder =
                    new com.doomonafireball.betterpickers.datepicker.DatePickerBuilder();
            pickerBuilder.setFragmentManager(getFragmentManager())
                    .setStyleResId(R.style.BetterPickersDialogFragment_Light).addDatePickerDialogHandler(new DatePickerDateSetListener(this)).show();
        }
    }

    /**
     * Inserts an event into calendar ID 1 that spans the occasion's start to end time, repeats
     * yearly and lists the selected people's names as its description, then adds a reminder that
     * alerts 0 minutes before it. It reads the occasion, so it must run after the occasion has
     * been created.
     */
    private void createCalendarEvent() {
        ContentResolver cr = getActivity().getContentResolver();
        Uri events = Events.CONTENT_URI;
        Uri reminders = Reminders.CONTENT_URI;
        TimeZone timeZone = TimeZone.getDefault();

        ContentValues e = new ContentValues();
        e.put(Events.CALENDAR_ID, 1);
        e.put(Events.TITLE, occasion.getTitle());
        e.put(Events.DESCRIPTION, peopleNames());
        e.put(Events.DTSTART, occasion.getStart_date());
        e.put(Events.DTEND, occasion.getEnd_date());
        e.put(Events.ALL_DAY, 0);
        e.put(Events.HAS_ALARM, 1);
        e.put(Events.EVENT_TIMEZONE, timeZone.getID());
        e.put(Events.RRULE, "FREQ=YEARLY");
        Uri uri = cr.insert(events, e);
        // No calendar took the event: the occasion stays stored without one.
        if (uri == null) return;

        ContentValues rem = new ContentValues();
        // The new event's ID is the last segment of the returned URI, so .../events/42 gives 42;
        // the reminder is linked to it and it is stored on the occasion.
        rem.put(Reminders.EVENT_ID, Integer.parseInt(uri.getLastPathSegment()));
        rem.put(Reminders.METHOD, Reminders.METHOD_ALERT);
        rem.put(Reminders.MINUTES, 0);
        cr.insert(reminders, rem);

        // The calendar ID is stored on the occasion in its own write transaction on the Occasions
        // realm.
        Realm realm = Realm.getInstance(getActivity(), "Occasions");
        realm.beginTransaction();
        occasion.setCalendarID(Integer.parseInt(uri.getLastPathSegment()));
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Joins the selected people as first and last name separated by commas, for example "Ann Lee,
     * Bob Ray"; an empty selection gives an empty string.
     */
    private String peopleNames() {
        String names = "";
        boolean first = true;
        for (Person p : AddMemoryActivity.selectedPeople) {
            if (!first) {
                names += ", ";
            }
            first = false;
            names += p.getFirstname() + " " + p.getLastname();
        }
        return names;
    }

    /**
     * Neither the back button nor an outside touch can dismiss it; each call creates a new dialog.
     */
    final void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(getString(R.string.PLEASE_WAIT));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_memory, container, false);
        // set menu options
        setRetainInstance(true);
        setHasOptionsMenu(true);

        // initiate list (also when the process was killed and the fragment comes back without them)
        if (mediaAdapter == null || AddMemoryActivity.memoryId != null) {

            // initiate objects
            deletedPaths = new ArrayList();
            // Reached when no adapters exist yet, or always in edit mode because the form is
            // reloaded from Realm below. After a rotation in add mode, mediaAdapter is non-null
            // and memoryId is null, so this block is skipped and nothing is reset.
            AddMemoryActivity.mediaList = new ArrayList<Media>();
            mediaAdapter = new AddMemoryImagesAdapter(getActivity(), this);
            personAdapter = new MemoryPeopleAdapter();
        }

        // The old progress dialog belonged to the previous view, so a pick still being processed
        // gets a fresh one.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            showProgressDialog();
        }

        // images
        RecyclerView mediaRecyclerView = (RecyclerView) rootView.findViewById(R.id.memory_images_recyclerView);
        LinearLayoutManager mediaLayoutManager = new LinearLayoutManager(getActivity());
        mediaLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mediaLayoutManager.scrollToPosition(0);
        mediaRecyclerView.setLayoutManager(mediaLayoutManager);
        mediaRecyclerView.setHasFixedSize(true);
        mediaRecyclerView.setAdapter(mediaAdapter);

        // people
        RecyclerView personRecyclerView = (RecyclerView) rootView.findViewById(R.id.memory_people_recyclerView);
        LinearLayoutManager personLayoutManager = new LinearLayoutManager(getActivity());
        personLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        personLayoutManager.scrollToPosition(0);
        personRecyclerView.setLayoutManager(personLayoutManager);
        personRecyclerView.setHasFixedSize(true);
        personRecyclerView.setAdapter(personAdapter);

        // add images floating button
        ButtonFloatSmall addImageButton = (ButtonFloatSmall) rootView.findViewById(R.id.imagesaddbutton);
        addImageButton.setBackgroundColor(getResources().getColor(R.color.Blue_600));
        addImageButton.setOnClickListener(new ImageAddClickListener(this));

        // add contact floating button
        ButtonFloatSmall addContactButton = (ButtonFloatSmall) rootView.findViewById(R.id.contactsaddbutton);
        addContactButton.setBackgroundColor(getResources().getColor(R.color.Blue_600));
        addContactButton.setOnClickListener(new FragmentOpenClickListener(this));

        // editTexts & date
        titleEditText = (EditText) rootView.findViewById(R.id.memory_title_editText);
        descEditText = (EditText) rootView.findViewById(R.id.memory_desc_editText);
        dateEditText = (EditText) rootView.findViewById(R.id.memory_date_editText);
        dateEditText.setOnClickListener(new ActionClickListener(this));
        dateEditText.setOnFocusChangeListener(new FocusActionListener(this));

        // Occasion CheckBox
        occasionCheckBox = (CheckBox) rootView.findViewById(R.id.memory_occasion_checkbox);
        occasionCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this));

        // Edit mode: the memory whose ID equals AddMemoryActivity.memoryId is loaded into the
        // form.
        if (AddMemoryActivity.memoryId != null) {
            getActivity().setTitle(getString(R.string.MEMORY_EDIT));

            Realm memoryRealm = Realm.getInstance(getActivity(), "Memories");
            Realm personRealm = Realm.getInstance(getActivity(), "People");
            memory = memoryRealm.where(Memory.class)
                    .equalTo("ID", AddMemoryActivity.memoryId).findFirst();
            titleEditText.setText(memory.getTitle());
            descEditText.setText(memory.getDescription());
            // The stored date becomes dateMillis, so saving without changes still passes the date
            // check; it is shown as day/month/year, for example 3/7/2014.
            dateMillis = memory.getDate().getTime();
            dateEditText.setText(new org.joda.time.DateTime(dateMillis).toString("d/M/Y"));
            // Existing media and people fill the adapters and selectedPeople, because saving
            // rebuilds the memory from these lists. A recreated activity keeps selectedPeople, so
            // it is emptied first, as the adapters are new.
            AddMemoryActivity.selectedPeople.clear();
            for (Media media : memory.getMedia()) {
                mediaAdapter.images.add(media);
            }
            mediaAdapter.notifyDataSetChanged();
            for (RealmString persons : memory.getPersons()) {
                // Each stored RealmString holds a person ID, which is looked up in the People
                // realm.
                Person p = personRealm.where(Person.class)
                        .equalTo("ID", persons.getFilepath()).findFirst();
                personAdapter.people.add(p);
                AddMemoryActivity.selectedPeople.add(p);
            }
            // The occasion checkbox is hidden while editing.
            occasionCheckBox.setVisibility(View.GONE);
            personAdapter.notifyDataSetChanged();
        }

        // analytics event
        Map<String, String> dParams = new HashMap<>();
        dParams.put("view", "Add Memory");
        ParseAnalytics.trackEventInBackground("Views", dParams);
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1001 with RESULT_OK is handled. On API 18 and up, a multi-item pick arrives
        // as ClipData, is stored in clipData and goes to a MediaScanTask; a single pick is handled
        // here by its MIME type.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 &&
                    data.getClipData() != null) {
                clipData = data.getClipData();
                loadTask = new MediaScanTask(this);
                loadTask.execute();
            } else {
                // check if should resize
                boolean resize = PreferenceManager
                        .getDefaultSharedPreferences(getActivity())
                        .getBoolean("IMAGES_KEY", true);

                // The picked item's MIME type is read from the first row of a query on its URI.
                Cursor cursor = getActivity().getContentResolver().query(data.getData(), null, null, null, null);
                cursor.moveToFirst();
                String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                // The match uses contains, so any image or video type qualifies; other types are
                // ignored.
                if (mimeType.contains("image")) {
                    imageTarget = new BitmapLoadCallback(this);
                    if (resize) {
                        com.squareup.picasso.Picasso.with(getActivity())
                                .load(data.getData().toString())
                                .transform(new AspectRatioTransform()).into(imageTarget);
                    } else {
                        com.squareup.picasso.Picasso.with(getActivity())
                                .load(data.getData().toString())
                                .into(imageTarget);
                    }
                } else if (mimeType.contains("video")) {
                    // A copied video becomes a Media object in the Memories realm straight away
                    // and is added both to mediaList, which the unsaved-delete path cleans up, and
                    // to the adapter; a failed copy adds nothing.
                    String path = saveVideoToDisk(data.getData());
                    if (path != null) {
                        Realm realm = Realm.getInstance(getActivity(), "Memories");
                        realm.beginTransaction();
                        Media media = realm.createObject(Media.class);
                        media.setPath(path);
                        media.setType(Media.TYPE_VIDEO);
                        AddMemoryActivity.mediaList.add(media);
                        realm.commitTransaction();
                        mediaAdapter.images.add(media);
                        mediaAdapter.notifyDataSetChanged();
                    }
                }
                cursor.close();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add_memory, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_addmemory_done) {
            // Saving needs a non-empty title and a picked date; otherwise a toast is shown and
            // false is returned without saving.
            if (titleEditText.getText().toString().equals("") || dateMillis == 0) {
                Toast.makeText(getActivity(), R.string.NO_TITLE_DATE, Toast.LENGTH_SHORT).show();
                return false;
            }

            // save memory in Realm
            Realm realm = Realm.getInstance(getActivity(), "Memories");
            realm.beginTransaction();
            if (memory == null) {
                memory = realm.createObject(Memory.class);
                // A new memory gets a random UUID as its ID.
                memory.setID(UUID.randomUUID().toString());
            }
            memory.setTitle(titleEditText.getText().toString());
            memory.setDescription(descEditText.getText().toString());
            memory.setDate(new Date(dateMillis));
            // Media are replaced by the adapter's current list, so items removed through
            // handlePosition drop out of the memory.
            memory.getMedia().clear();
            for (Media path : mediaAdapter.images) {
                memory.getMedia().add(path);
            }
            // Files of removed media are deleted only now, and paths whose file no longer exists
            // are skipped.
            for (Object img : deletedPaths) {
                File file = new File(Uri.parse((String) img).getPath());
                if (file.exists()) {
                    file.delete();
                }
            }
            // The person list is rebuilt from fresh RealmString objects, each holding one person's
            // ID.
            memory.getPersons().clear();
            for (Person p : AddMemoryActivity.selectedPeople) {
                RealmString rs = realm.createObject(RealmString.class);
                rs.setFilepath(p.getID());
                memory.getPersons().add(rs);
            }
            // The occasion starts and ends at the memory's date and repeats yearly. Its
            // transaction on the Occasions realm commits before createCalendarEvent runs, because
            // that method opens its own write on the same realm and reads the occasion's fields.
            if (addOccasion) {
                // add linked occasion
                Realm occRealm = Realm.getInstance(getActivity(), "Occasions");
                occRealm.beginTransaction();
                occasion = occRealm.createObject(Occasion.class);
                occasion.setID(UUID.randomUUID().toString());
                occasion.setTitle(memory.getTitle());
                occasion.setStart_date(dateMillis);
                occasion.setEnd_date(dateMillis);
                occasion.setRRULE("FREQ=YEARLY");
                occasion.getPersons().clear();
                for (Person p : AddMemoryActivity.selectedPeople) {
                    RealmString rs = occRealm.createObject(RealmString.class);
                    rs.setFilepath(p.getID());
                    occasion.getPersons().add(rs);
                }
                occRealm.commitTransaction();
                memory.setOccasionID(occasion.getID());
                createCalendarEvent();
                occRealm.close();
            }
            // ends edit/add memory
            realm.commitTransaction();
            realm.close();
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else if (id == R.id.action_deletememory) {
            // An unsaved memory has no Realm object, so deleting only removes the files collected
            // in mediaList and closes the screen without setting a result.
            if (memory == null) {
                // delete media
                for (Media img : AddMemoryActivity.mediaList) {
                    File file = new File(Uri.parse(img.getPath()).getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
                getActivity().finish();
                return true;
            }
            // A saved memory needs confirmation; the YES button calls onClick on this fragment.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.DIALOG_DELETE_MEMORY_TITLE));
            builder.setMessage(getString(R.string.DIALOG_DELETE_MEMORY_DESCRIPTION));
            builder.setNegativeButton(R.string.CANCEL, null);
            builder.setPositiveButton(R.string.YES, this);
            builder.show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The item leaves the list at once, while its path waits in deletedPaths until the memory is
     * saved.
     */
    @Override
    public void handlePosition(int position) {
        // keep to be deleted
        deletedPaths.add(mediaAdapter.images.get(position).getPath());
        mediaAdapter.images.remove(position);
        mediaAdapter.notifyItemRemoved(position);
    }

    /**
     * Deletes every media file of the saved memory, removes the memory from the Memories realm and
     * finishes with RESULT_OK.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // delete media
        for (Media img : memory.getMedia()) {
            File file = new File(Uri.parse(img.getPath()).getPath());
            if (file.exists()) {
                file.delete();
            }
        }
        Realm realm = Realm.getInstance(getActivity(), "Memories");
        realm.beginTransaction();
        memory.removeFromRealm();
        realm.commitTransaction();
        realm.close();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
