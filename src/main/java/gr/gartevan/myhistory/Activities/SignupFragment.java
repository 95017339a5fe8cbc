/*
 * Profile form that signs up a new Parse user or updates an existing one, mirroring the data in a
 * single Realm Profile. onCreateView prefills the fields from the first stored profile, if there
 * is one. Saving checks network, passwords and email, writes any new photo, opens a Realm
 * transaction and edits the profile inside it, then starts a Parse sign-up for a new profile or a
 * log-in and save for an existing one; the Parse callbacks commit or cancel that transaction.
 * Photos arrive through activity results and Picasso targets into photo, with the current image
 * URI kept in RegistrationActivity.pendingId.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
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

import com.squareup.picasso.Picasso;
import com.makeramen.RoundedImageView;
import com.parse.ParseAnalytics;
import com.parse.ParseException;
import com.parse.ParseUser;

import gr.gartevan.myhistory.AppState;
import gr.gartevan.myhistory.Model.Profile;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.image.AspectRatioTransform;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SignupFragment extends Fragment {
    /**
     * Epoch milliseconds of the birthdate at local midnight, set by either date listener; 0 is
     * treated as no date when the form loads.
     */
    long birthdateMillis;
    EditText birthdateEditText;
    /**
     * Shown on save; the Parse callbacks and the log-in failure branch dismiss it.
     */
    ProgressDialog progressDialog;
    RoundedImageView photoView;
    /**
     * Latest bitmap from a gallery, camera or crop load; non-null means a photo not yet written,
     * and savePhoto resets it to null after writing.
     */
    Bitmap photo;
    /**
     * Opened in onCreateView; the transaction begun on save is committed or cancelled only after
     * Parse answers.
     */
    Realm realm;
    /**
     * Emptiness decides between sign-up and update; only the first element is used.
     */
    private RealmResults profiles;
    private Profile profile;
    private EditText firstnameEditText;
    private EditText lastnameEditText;
    private EditText passwordEditText;
    private EditText passwordConfirmEditText;
    private EditText mailEditText;
    private EditText birthplaceEditText;
    private EditText phoneEditText;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, which could
     * otherwise be collected before the image arrives.
     */
    private com.squareup.picasso.Target imageTarget;
    /**
     * External-storage folder for the shared temp file of captures and crops and for the saved
     * profile.media.
     */
    private File imageDir=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/MyHistory/");

    /**
     * Crop image with pending uri to temp file
     */
    final void cropImage()
    {
        // Creates the folder if missing; the cropper writes to the same temp file the camera uses
        // and reports back to this fragment under Crop.REQUEST_CROP.
        imageDir.mkdirs();
        File outputFile = new File(imageDir, "temp");

        com.soundcloud.android.crop.Crop.of(Uri.parse(RegistrationActivity.pendingId), Uri.fromFile(outputFile)).
                start(getActivity(),this);
    }
    /**
     * Save the selected bitmap as image file (profile.media) and point the pending uri to it.
     */
    private void savePhoto()
    {
        imageDir.mkdirs();

        // Without a new bitmap pendingId is left as it is, for example the stored photo URI.
        if (photo != null) //new photo selected
        {
            File outputFile = new File(imageDir, "profile.media");
            try {
                outputFile.createNewFile();
                FileOutputStream out = new FileOutputStream(outputFile);
                // FileOutputStream truncates any earlier profile.media, which is rewritten as JPEG
                // at quality 75.
                photo.compress(Bitmap.CompressFormat.JPEG, 75, out);
                out.close();
                // The path never changes between saves, so Picasso's cached copy is dropped to
                // show the new image.
                Picasso.with(getActivity()).invalidate(outputFile);
                RegistrationActivity.pendingId = Uri.fromFile(outputFile).toString(); //new photo saved
                photo=null;
                //delete temp file
                File maybeTemp = new File(imageDir, "temp");
                if (maybeTemp.exists())
                    maybeTemp.delete();
            }
            catch (Exception e)
            {
                // Errors are only logged and the save goes on; if writing failed, pendingId keeps
                // its earlier value.
                Log.e("SAVEPERSONIMAGE",e.toString());
            }
        }
    }
    /**
     * Submit a new user to Parse.
     */

    private void signUp()
    {
        try {
            // The email doubles as username, so an address already registered fails with
            // USERNAME_TAKEN, which SignUpDoneCallback turns into a log-in and update.
            ParseUser user = new ParseUser();
            user.setUsername(profile.getEmail());
            user.setEmail(profile.getEmail());
            user.setPassword(profile.getPassword());
            user.put("firstname", profile.getFirstname());
            user.put("lastname", profile.getLastname());
            user.put("phone", profile.getPhone());
            user.put("birthdate", profile.getBirthdate());
            user.put("birthplace", profile.getBirthplace());
            // The Realm transaction begun in onOptionsItemSelected stays open until
            // SignUpDoneCallback commits or cancels it.
            user.signUpInBackground(new SignUpDoneCallback(this));
        }
        catch (Exception e)
        {
            // A failure while building the request gets no callback, so the open transaction is
            // closed here.
            realm.cancelTransaction();
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Log in user and update existing.
     */
    final void updateExistingProfile()
    {
        // Runs for a stored profile, or when sign-up reports the email as taken. The log-in runs
        // in the background; LogInDoneCallback hands its answer to updateExistingProfile(user, e).
        ParseUser.logInInBackground(profile.getEmail(), profile.getPassword(), new LogInDoneCallback(this));
    }

    /**
     * Copies the form's profile onto the logged-in user, setting the same fields as signUp, and
     * saves it; SaveDoneCallback then commits or cancels the Realm transaction.
     */
    final void updateExistingProfile(ParseUser user, ParseException e)
    {
        if (e == null) {
            user.setUsername(profile.getEmail());
            user.setEmail(profile.getEmail());
            user.setPassword(profile.getPassword());
            user.put("firstname", profile.getFirstname());
            user.put("lastname", profile.getLastname());
            user.put("phone", profile.getPhone());
            user.put("birthdate", profile.getBirthdate());
            user.put("birthplace", profile.getBirthplace());
            user.saveInBackground(new SaveDoneCallback(this));
        }
        else {
            // Any ParseException closes the dialog and discards the local edits. OBJECT_NOT_FOUND,
            // meaning the email and password did not match, shows a dialog; others their message.
            progressDialog.dismiss();
            realm.cancelTransaction();
            if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.INVALID_PASSWORD);
                builder.setMessage(R.string.ACC_RESTORE);
                builder.setPositiveButton(R.string.RESTORE_NOW, new OpenSettingsListener(this));
                builder.show();
            }
            else Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
    private void showProgressDialog()
    {
        // Non-cancelable: back presses and outside taps leave it open, so only the code paths that
        // dismiss it close it.
        progressDialog=new ProgressDialog(getActivity());
        progressDialog.setTitle(getString(R.string.PLEASE_WAIT));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
    private boolean isNetworkAvailable()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True whenever the system reports an active network; connection state and server
        // reachability are not tested, so Parse errors can still arrive through the callbacks.
        return activeNetworkInfo != null;
    }

    final void showDatePicker()
    {
        // Small screens get the DatePickerBuilder dialog answered by DatePickerListener; others
        // get the calendar dialog answered by SignupCalendarDateListener.
        if (AppState.smallScreen) {

            com.doomonafireball.betterpickers.datepicker.DatePickerBuilder pickerBuilder = new com.doomonafireball.betterpickers.datepicker.DatePickerBuilder();
            pickerBuilder.setFragmentManager(getFragmentManager()).setStyleResId(R.style.BetterPickersDialogFragment_Light).addDatePickerDialogHandler(new DatePickerListener(this)).show();
        }
        else {
            org.joda.time.DateTime now = new org.joda.time.DateTime();
            // The calendar opens on today with a zero-based month, matching the +1 in the
            // listener: on 3 March it gets month index 2.
            com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog cdp = com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog.newInstance(new SignupCalendarDateListener(this), now.getYear(), now.getMonthOfYear() - 1, now.getDayOfMonth());
            cdp.show(getFragmentManager(), null);
        }
    }

    final void showImageOptions()
    {
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

        // AlertDialog reports the clicked item's index in this array to ImageOptionsClickListener:
        // 0 gallery, 1 camera, 2 crop.
        String options[]=new String[]{getString(R.string.DIALOG_IMAGE_OPTIONS_GALLERY), getString(R.string.DIALOG_IMAGE_OPTIONS_CAMERA), getString(R.string.DIALOG_IMAGE_OPTIONS_CROP)};
        builder.setItems(options, new ImageOptionsClickListener(this));
        builder.setNegativeButton(R.string.CANCEL, null);
        builder.show();
    }

    final void  pickImageFromGallery()
    {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chosen image's content URI comes back in onActivityResult under request code 1001.
        startActivityForResult(galleryIntent, 1001);

    }

    final void  captureImage()
    {
        imageDir.mkdirs();

        // Any stale temp file is deleted, and pendingId points at it before the camera starts,
        // because the 1006 branch loads the photo through pendingId rather than from the result
        // intent.
        File outputFile = new File(imageDir, "temp");
        if (outputFile.exists())
            outputFile.delete();

        RegistrationActivity.pendingId = Uri.fromFile(outputFile).toString();

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
        startActivityForResult(captureIntent, 1006);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View controlsView = inflater.inflate(R.layout.fragment_signup, container, false);

        // The toolbar is a static field on RegistrationActivity; it is shown for this form and
        // hidden again when Cancel pops the back stack.
        RegistrationActivity.toolbar.setVisibility(View.VISIBLE);
        setHasOptionsMenu(true);

        photoView = (RoundedImageView) controlsView.findViewById(R.id.signup_roundedimageview);
        photoView.setOnClickListener(new ImageClickListener(this));

        // Opened on each view creation; every stored Profile is queried, and emptiness here drives
        // both the prefill and the choice on save.
        realm=Realm.getInstance(getActivity(),"Profile");
        profiles = realm.where(Profile.class).findAll();

        firstnameEditText = (EditText) controlsView.findViewById(R.id.signup_firstnameEditText);
        lastnameEditText = (EditText) controlsView.findViewById(R.id.signup_lastnameEditText);
        passwordEditText = (EditText) controlsView.findViewById(R.id.signup_passwordEditText);
        passwordConfirmEditText = (EditText) controlsView.findViewById(R.id.signup_passwordConfirmEditText);
        mailEditText = (EditText) controlsView.findViewById(R.id.signup_mailEditText);
        birthdateEditText = (EditText) controlsView.findViewById(R.id.signup_birthdateEditText);
        birthdateEditText.setOnClickListener(new SignupBirthdateClickListener(this));
        birthdateEditText.setOnFocusChangeListener(new SignupBirthdateFocusListener(this));
        birthplaceEditText = (EditText) controlsView.findViewById(R.id.signup_birthplaceEditText);
        phoneEditText = (EditText) controlsView.findViewById(R.id.signup_phoneEditText);

        if (!profiles.isEmpty()) {
            profile = (Profile) profiles.first();
            // pendingId starts as the stored photo URI, so saving without a new photo keeps it; an
            // empty string shows the placeholder instead.
            RegistrationActivity.pendingId=profile.getPhotoUri();

            if (!RegistrationActivity.pendingId.equals("")) {
                Picasso.with(getActivity()).load(RegistrationActivity.pendingId).resize(400, 400).centerCrop().into(photoView);
            }
            else
                Picasso.with(getActivity()).load(R.drawable.unknown).into(photoView);

            firstnameEditText.setText(profile.getFirstname());
            lastnameEditText.setText(profile.getLastname());
            // Both password fields are filled, so the match check on save passes when the password
            // is left unchanged.
            passwordEditText.setText(profile.getPassword());
            passwordConfirmEditText.setText(profile.getPassword());
            mailEditText.setText(profile.getEmail());
            birthdateMillis = profile.getBirthdate();
            // 0 stands for no date and leaves the field empty; otherwise the millis convert back
            // to a local date, e.g. 12/5/1990.
            if (birthdateMillis!=0) {
                org.joda.time.DateTime birthdate=new org.joda.time.DateTime(birthdateMillis);
                birthdateEditText.setText(birthdate.toString("d/M/Y"));
            }
            birthplaceEditText.setText(profile.getBirthplace());
            phoneEditText.setText(profile.getPhone());
        }
        else {
            Picasso.with(getActivity()).load(R.drawable.unknown).into(photoView);
        }
            // Logged on each view creation, for a new and an existing profile alike.
            Map<String, String> dimensions = new HashMap<String, String>();
            dimensions.put("view", "Signup");
            ParseAnalytics.trackEventInBackground("Views", dimensions);

        return controlsView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(getActivity());
        // IMAGES_KEY defaults to true, so unless the user turned it off each loaded bitmap passes
        // through AspectRatioTransform before reaching photo.
        boolean autoCrop=prefs.getBoolean("IMAGES_KEY", true);

        // FROM GALLERY
        if (resultCode == Activity.RESULT_OK &&
                requestCode == 1001) {

            // The gallery's URI replaces pendingId; it feeds both this load and the preview load
            // in SignupGalleryPhotoTarget.
            RegistrationActivity.pendingId = data.getData().toString();

            imageTarget=new SignupGalleryPhotoTarget(this);

            if (autoCrop)
                Picasso.with(getActivity()).load(RegistrationActivity.pendingId).
                        transform(new AspectRatioTransform()).skipMemoryCache().into(imageTarget);
            else
                Picasso.with(getActivity()).load(RegistrationActivity.pendingId).skipMemoryCache().into(imageTarget);
        }
        // FROM CAMERA
        else if (resultCode == Activity.RESULT_OK &&
                requestCode == 1006) {

            // pendingId already points at the temp file set in captureImage, since the camera
            // wrote there.
            imageTarget=new SignupCameraPhotoTarget(this);

            if (autoCrop)
                Picasso.with(getActivity()).load(RegistrationActivity.pendingId).
                        transform(new AspectRatioTransform()).skipMemoryCache().into(imageTarget);
            else
                Picasso.with(getActivity()).load(RegistrationActivity.pendingId).skipMemoryCache().into(imageTarget);
        }
        //CROP IMAGE RESULT
        else if (resultCode == Activity.RESULT_OK &&
                requestCode == com.soundcloud.android.crop.Crop.REQUEST_CROP) {
            // The cropper's output URI, the temp file given in cropImage, becomes the pending
            // image.
            RegistrationActivity.pendingId=com.soundcloud.android.crop.Crop.getOutput(data).toString();

            imageTarget=new SignupCropPhotoTarget(this);

            if (autoCrop)
                Picasso.with(getActivity()).load(RegistrationActivity.pendingId).
                        transform(new AspectRatioTransform()).skipMemoryCache().into(imageTarget);
            else
                Picasso.with(getActivity()).load(RegistrationActivity.pendingId).skipMemoryCache().into(imageTarget);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Drops items added by the activity or other fragments so only the signup actions remain.
        menu.clear();
        inflater.inflate(R.menu.menu_signup, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == R.id.action_save_profile) {
            // Checks run in order: network, then non-empty matching passwords, then email; a
            // failure shows a toast and returns false without touching Realm.
            if (!isNetworkAvailable()) {
                Toast.makeText(getActivity(), getString(R.string.NO_INTERNET), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                if (passwordEditText.getText().toString().equals("") || !passwordEditText.getText().toString().equals(passwordConfirmEditText.getText().toString())) {
                    Toast.makeText(getActivity(), getString(R.string.PASSWORD_NO_MATCH), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (mailEditText.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), getString(R.string.ENTER_EMAIL), Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    // Order matters: savePhoto settles pendingId before it is copied into the
                    // profile, and the transaction must be open before createObject or any setter.
                    showProgressDialog();
                    savePhoto();
                    realm.beginTransaction();
                    if (profiles.isEmpty()) {
                        // No stored profile: a new one gets a random UUID and every field from the
                        // form, then goes to Parse as a sign-up.
                        profile = realm.createObject(Profile.class);
                        profile.setID(UUID.randomUUID().toString());
                        profile.setFirstname(firstnameEditText.getText().toString());
                        profile.setLastname(lastnameEditText.getText().toString());
                        profile.setPassword(passwordEditText.getText().toString());
                        profile.setEmail(mailEditText.getText().toString());
                        profile.setBirthdate(birthdateMillis);
                        profile.setBirthplace(birthplaceEditText.getText().toString());
                        profile.setPhone(phoneEditText.getText().toString());
                        profile.setPhotoUri(RegistrationActivity.pendingId);
                        signUp();
                    } else {
                        // Existing profile: the same fields are overwritten in place, then Parse
                        // is updated through a log-in with the form's email and password.
                        profile.setFirstname(firstnameEditText.getText().toString());
                        profile.setLastname(lastnameEditText.getText().toString());
                        profile.setPassword(passwordEditText.getText().toString());
                        profile.setEmail(mailEditText.getText().toString());
                        profile.setBirthdate(birthdateMillis);
                        profile.setBirthplace(birthplaceEditText.getText().toString());
                        profile.setPhone(phoneEditText.getText().toString());
                        profile.setPhotoUri(RegistrationActivity.pendingId);
                        updateExistingProfile();
                    }
                }
            }
        } else if (id == R.id.action_cancel_profile) {
            // Pops this form when it was pushed onto the back stack; otherwise the whole activity
            // closes.
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
                RegistrationActivity.toolbar.setVisibility(View.GONE);
            } else
                getActivity().finish();

            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        // Every item falls through to super, including the handled ones.
        return super.onOptionsItemSelected(item);
    }
}
