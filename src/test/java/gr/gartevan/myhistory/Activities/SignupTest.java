/*
 * Tests the sign-up form in a fresh RegistrationActivity: photos from the gallery and the crop
 * screen, saving a new profile with its service account, saving over an account that already
 * exists, and the order of the input checks. openForm opens the form as a first run does and keeps
 * both the activity and its SignupFragment. choose, answer and save then drive it through the
 * activity shadow, and answer waits on the fragment's photo field. Each test instance uses its own
 * random email, so accounts made by one test do not collide with another's.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SignUpCallback;

import gr.gartevan.myhistory.Model.Profile;
import gr.gartevan.myhistory.R;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.UUID;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignupTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final String email = UUID.randomUUID() + "@example.com";
    private RegistrationActivity activity;
    private SignupFragment form;

    /**
     * Opens the registration screen as MainActivity does on a first run and taps Register.
     */
    @Before
    public void openForm() {
        // The field is static, so it is set before each test instead of carrying over from an
        // earlier one.
        RegistrationActivity.pendingId = "";
        activity = Robolectric.buildActivity(RegistrationActivity.class,
                new Intent(context, RegistrationActivity.class)).setup().get();
        // Register swaps in the sign-up fragment; the idle runs that transaction so
        // findFragmentByTag can see it.
        activity.findViewById(R.id.registration_register_button).performClick();
        idle();
        form = (SignupFragment) activity.getSupportFragmentManager().findFragmentByTag("ST");
    }

    @Test
    public void signUpStoresProfileWithPhotoAndClosesWithOk() throws Exception {
        File png = new File(context.getCacheDir(), "picked.png");
        // A 40 x 30 source, 4:3, whose stored size is checked below.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        Intent pick = choose(0);
        // Option 0 must start the system gallery pick.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        answer(pick, new Intent().setData(Uri.fromFile(png)));

        fill(R.id.signup_firstnameEditText, "Anna");
        fill(R.id.signup_lastnameEditText, "Pappa");
        save(email, "secret", "secret");

        Profile profile = storedProfile();
        assertEquals("Anna", profile.getFirstname());
        assertEquals(email, profile.getEmail());
        // The picked photo is stored under one fixed file name in the MyHistory folder.
        assertTrue(profile.getPhotoUri().endsWith("/MyHistory/profile.media"));
        // The picked photo, sized by the default image setting
        assertEquals(750, ImageIO.read(new File(Uri.parse(profile.getPhotoUri()).getPath())).getHeight());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // A one-element array lets the anonymous callback hand the user back, because it can only
        // capture effectively final locals.
        final ParseUser[] account = new ParseUser[1];
        ParseUser.logInInBackground(email, "secret", new LogInCallback() {
            @Override
            public void done(ParseUser user, ParseException e) {
                account[0] = user;
            }
        });
        idle();
        assertNotNull(account[0]); // null unless the account was signed up
    }

    @Test
    public void galleryPhotoThenCropBeforeTheFolderExists() throws Exception {
        File png = new File(context.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        answer(choose(0), new Intent().setData(Uri.fromFile(png)));
        File folder = new File(Environment.getExternalStorageDirectory(), "MyHistory");
        // The gallery pick alone has not made the folder.
        assertFalse(folder.exists());

        Intent crop = choose(2);
        // The crop intent names the file to write through EXTRA_OUTPUT.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop screen writes its square only where the folder is there, and answers OK either way.
        if (folder.exists()) {
            // Only this write makes the stored photo square. The final check expects 1000 high,
            // which a 30 x 30 source reaches, while the 40 x 30 pick would give 750. So that check
            // holds only if starting the crop made the folder.
            ImageIO.write(new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        }
        // The OK answer carries the same output URI back to the form.
        answer(crop, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        save(email, "secret", "secret");

        // The square crop, sized by the default image setting
        assertEquals(1000, ImageIO.read(new File(Uri.parse(storedProfile().getPhotoUri()).getPath())).getHeight());
    }

    @Test
    public void takenEmailLogsInAndUpdates() throws Exception {
        // An account with this email and password exists before the form saves.
        account(email, "secret");
        fill(R.id.signup_firstnameEditText, "Nikos");
        // With the same password, the save gets past the taken email, stores the new first name
        // and closes with OK.
        save(email, "secret", "secret");

        assertEquals("Nikos", storedProfile().getFirstname());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedSignUpCancelsStoredChangesAndShowsMessage() throws Exception {
        account(email, "secret");
        // A different password for the taken email fails on the service, and no profile is left
        // stored for it.
        save(email, "other", "other");

        assertNull(storedProfile());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.INVALID_PASSWORD), shadowOf(dialog).getTitle());
        assertEquals(context.getString(R.string.ACC_RESTORE), shadowOf(dialog).getMessage());
        // The screen stays open behind the dialog.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void checksNetworkThenPasswordsThenEmail() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline check.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Mismatched passwords and an empty email would each be refused too, so NO_INTERNET here
        // shows the network is checked first.
        save("", "a", "b");
        assertEquals(context.getString(R.string.NO_INTERNET), ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, the same input fails on the passwords before the empty email is
        // reached.
        save("", "a", "b");
        assertEquals(context.getString(R.string.PASSWORD_NO_MATCH), ShadowToast.getTextOfLatestToast());
        // Two empty passwords equal each other yet are still refused as a mismatch, even with a
        // valid email.
        save(email, "", "");
        assertEquals(context.getString(R.string.PASSWORD_NO_MATCH), ShadowToast.getTextOfLatestToast());
        // The empty email is reported only once the passwords match.
        save("", "a", "a");
        assertEquals(context.getString(R.string.ENTER_EMAIL), ShadowToast.getTextOfLatestToast());
        // None of the refused saves stores a profile.
        assertNull(storedProfile());
    }

    /**
     * Taps the photo and chooses the option (gallery, camera, crop); returns what it started.
     */
    private Intent choose(int option) {
        form.photoView.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, option, 0);
        // Returns the intent started for a result, so answer can reply to exactly that request.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /**
     * Answers the started screen with OK and the data, and waits for the picture it names.
     */
    private void answer(Intent started, Intent data) throws InterruptedException {
        // The loop waits until the field points at a different bitmap, for up to 500 rounds of 200
        // ms looper time plus a 20 ms real sleep, and ends quietly on timeout.
        Bitmap before = form.photo;
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
        for (int i = 0; i < 500 && form.photo == before; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    private void fill(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void save(String mail, String password, String confirm) {
        fill(R.id.signup_mailEditText, mail);
        fill(R.id.signup_passwordEditText, password);
        fill(R.id.signup_passwordConfirmEditText, confirm);
        // The save is triggered from the options menu, and the idle runs what it queued before
        // callers check the outcome.
        shadowOf(activity).clickMenuItem(R.id.action_save_profile);
        idle();
    }

    private Profile storedProfile() {
        // Null when no profile is stored.
        return Realm.getInstance(context, "Profile").where(Profile.class).findFirst();
    }

    /**
     * An account the service already holds for the email.
     */
    private static void account(String email, String password) {
        ParseUser user = new ParseUser();
        user.setUsername(email);
        user.setEmail(email);
        user.setPassword(password);
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(ParseException e) {
            }
        });
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
