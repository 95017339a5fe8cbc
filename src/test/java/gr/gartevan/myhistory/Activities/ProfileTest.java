/*
 * Drives the profile page end to end under Robolectric. Each test starts from a stored Realm
 * profile, a matching account on the Parse service, and a MainActivity with the profile page
 * already opened from the drawer. The tests check the shown name and photos, the edit round trip
 * through RegistrationActivity, a save with a wrong password, form recreation and the invite
 * share. openEditForm keeps the edit intent in a field, so the form's result can later be handed
 * back to MainActivity by hand. Images load off the main thread, so tests poll the main looper in
 * bounded loops instead of idling once.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SignUpCallback;

import gr.gartevan.myhistory.Model.Profile;
import gr.gartevan.myhistory.R;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.UUID;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A fresh random address for each test instance, so each sign-up on the service uses an
     * address no earlier run has taken.
     */
    private final String email = UUID.randomUUID() + "@example.com";
    private MainActivity main;
    /**
     * Set by openEditForm and reused as the request intent when the form's result is delivered
     * back to the main activity.
     */
    private Intent edit;

    /**
     * A profile stored by an earlier sign-up, with its photo and its account on the service, and
     * the profile page opened from the drawer.
     */
    @Before
    public void openProfilePage() throws Exception {
        // 100 x 100, the size of the blurred copy: Robolectric's legacy bitmaps keep their pixels
        // for the blur only when Picasso does not scale them. The left half is white. Sign-up keeps
        // it under the one name profile.media.
        File png = new File(Environment.getExternalStorageDirectory(), "MyHistory/profile.media");
        // ImageIO.write fails when the folder is missing, so the folder is made first; the false
        // return when it already exists is ignored.
        png.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        // The rest of a TYPE_INT_RGB image starts black, so the photo is split white and black
        // down the middle, which the blur check relies on.
        image.getGraphics().fillRect(0, 0, 50, 100);
        ImageIO.write(image, "png", png);
        Realm realm = Realm.getInstance(context, "Profile");
        realm.beginTransaction();
        Profile profile = realm.createObject(Profile.class);
        profile.setID(UUID.randomUUID().toString());
        profile.setFirstname("Anna");
        profile.setLastname("Pappa");
        profile.setEmail(email);
        // The service account below gets the same password, so the edit form's log-in with the
        // stored password succeeds and a different one is refused.
        profile.setPassword("secret");
        profile.setBirthplace("");
        profile.setPhone("");
        profile.setPhotoUri(Uri.fromFile(png).toString());
        realm.commitTransaction();
        ParseUser user = new ParseUser();
        user.setUsername(email);
        user.setEmail(email);
        user.setPassword("secret");
        // The result is ignored here; the later saves depend on this account existing with this
        // password.
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(ParseException e) {
            }
        });

        // The field is static, so it is cleared before the activity is built, or the drawer click
        // could reach a page tied to an activity from an earlier test.
        MainActivity.profileFragment = null;
        // setup() takes the activity through create, start and resume, so its views exist for the
        // drawer click.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.drawer_profile_textView).performClick();
        // Runs the work the click queued, so the profile views can be found from here on.
        idle();
    }

    /**
     * The page stays attached to this test's activity, which is never destroyed; the next test
     * that opens it gets a new one.
     */
    @After
    public void forgetPage() {
        MainActivity.profileFragment = null;
    }

    @Test
    public void showsProfileAndEditSavesChange() throws Exception {
        // The page joins the first and last name with one space.
        assertEquals("Anna Pappa", text(main, R.id.profile_name_textview));
        ImageView photo = (ImageView) main.findViewById(R.id.profile_roundedimageview);
        ImageView blur = (ImageView) main.findViewById(R.id.blur_imageView);
        // Polls up to 500 rounds, each moving the main looper clock 200 ms and sleeping 20 ms of
        // real time for the loader threads, until both the blurred copy and the 400-pixel photo
        // are in place. On timeout the loop ends quietly and the asserts below report it.
        for (int i = 0; i < 500 && !(blur.getDrawable() instanceof BitmapDrawable
                && photo.getDrawable().getIntrinsicWidth() == 400); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertEquals(400, photo.getDrawable().getIntrinsicHeight());
        Bitmap blurred = ((BitmapDrawable) blur.getDrawable()).getBitmap();
        assertEquals(100, blurred.getWidth());
        // Column 0 lies in the white half, so a red value strictly between 0 and 255 shows that
        // the blur mixed in black from the right half; an unblurred copy would read 255 there.
        int grey = Color.red(blurred.getPixel(0, 50));
        assertTrue(grey > 0 && grey < 255);

        RegistrationActivity form = openEditForm();
        assertEquals("Anna", text(form, R.id.signup_firstnameEditText));
        assertEquals(email, text(form, R.id.signup_mailEditText));
        // The confirm field also comes prefilled with the stored password.
        assertEquals("secret", text(form, R.id.signup_passwordConfirmEditText));
        ((EditText) form.findViewById(R.id.signup_firstnameEditText)).setText("Maria");
        // A new photo from the gallery, twice as wide as high
        File picked = new File(context.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(60, 30, BufferedImage.TYPE_INT_RGB), "png", picked);
        // Tapping the photo opens the source dialog; item 0 is the gallery pick.
        form.findViewById(R.id.signup_roundedimageview).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        // Hands the gallery screen's OK back to the form, as if the file had been picked.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        SignupFragment fields = (SignupFragment) form.getSupportFragmentManager().findFragmentById(R.id.registration_container);
        // Waits until the fragment holds a decoded bitmap, so the save below carries the new
        // photo.
        for (int i = 0; i < 500 && fields.photo == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        shadowOf(form).clickMenuItem(R.id.action_save_profile);
        // Lets the work queued by the save run before the result code is checked.
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());

        // The finished form's result is not routed to the main activity here on its own, so it is
        // delivered with the intent openEditForm recorded.
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        assertEquals("Maria Pappa", text(main, R.id.profile_name_textview));
        // The 60 x 30 pick is twice as wide as high, so where the square photo reached 400 the
        // test expects 200 high. The loop also waits for a blur bitmap other than the first one.
        for (int i = 0; i < 500 && !(photo.getDrawable().getIntrinsicHeight() == 200
                && blur.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) blur.getDrawable()).getBitmap() != blurred); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertEquals(200, photo.getDrawable().getIntrinsicHeight());
        assertNotSame(blurred, ((BitmapDrawable) blur.getDrawable()).getBitmap());
        // The change is checked in the stored profile too, not only on screen.
        assertEquals("Maria", Realm.getInstance(context, "Profile").where(Profile.class).findFirst().getFirstname());
    }

    @Test
    public void wrongPasswordOffersSettings() {
        RegistrationActivity form = openEditForm();
        ((EditText) form.findViewById(R.id.signup_passwordEditText)).setText("wrong");
        ((EditText) form.findViewById(R.id.signup_passwordConfirmEditText)).setText("wrong");
        // Both fields hold the same wrong value, so the local match check passes and the refusal
        // can only come from the service log-in.
        shadowOf(form).clickMenuItem(R.id.action_save_profile);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog); // no wait for the log-in
        idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The refused log-in is shown under the INVALID_PASSWORD title.
        assertEquals(context.getString(R.string.INVALID_PASSWORD), shadowOf(dialog).getTitle());
        // Its positive button leads on to the settings screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // A refused log-in leaves the stored password unchanged.
        assertEquals("secret", Realm.getInstance(context, "Profile").where(Profile.class).findFirst().getPassword());
    }

    @Test
    public void recreatedEditFormHoldsOneForm() {
        shadowOf(main).clickMenuItem(R.id.action_editProfile);
        ActivityController<RegistrationActivity> form = Robolectric.buildActivity(RegistrationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // recreate() destroys and rebuilds the activity from its saved state, which already holds
        // the restored form fragment.
        form.recreate();
        // Exactly one fragment means the restored form was not joined by a second one added on
        // re-creation.
        assertEquals(1, form.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void inviteOpensShareChooser() {
        main.findViewById(R.id.profile_invite_textview).performClick();

        // The invite starts a chooser that wraps the actual SEND intent as its EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(context.getString(R.string.INVITE_TEXT), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Chooses Edit on the profile page and starts the form it asks for.
     */
    private RegistrationActivity openEditForm() {
        // The menu item only records the start on the activity shadow, so the form is built here
        // from the caught intent.
        shadowOf(main).clickMenuItem(R.id.action_editProfile);
        edit = shadowOf(main).getNextStartedActivity();
        RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class, edit).setup().get();
        // Runs the work the form queued on creation before callers read its fields.
        idle();
        return form;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper; unlike the polling loops, it does
        // not move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
