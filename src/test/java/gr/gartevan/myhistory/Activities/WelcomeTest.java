/*
 * Checks the two buttons of the registration start screen, reached the way a first run reaches it.
 * MainActivity is built with AppState.firstRun set, and the RegistrationActivity it starts is
 * built from its intent. Register shows the sign-up form under the tag "ST" and keeps the screen
 * open; Skip finishes it.
 */
package gr.gartevan.myhistory.Activities;

import android.content.Intent;
import android.os.Looper;

import gr.gartevan.myhistory.AppState;
import gr.gartevan.myhistory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void registerShowsSignUpForm() {
        RegistrationActivity activity = openRegistration();
        activity.findViewById(R.id.registration_register_button).performClick();
        // Runs the fragment transaction, so the form's views are attached before isShown is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ST") instanceof SignupFragment);
        assertTrue(activity.findViewById(R.id.signup_mailEditText).isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void skipClosesRegistration() {
        RegistrationActivity activity = openRegistration();
        activity.findViewById(R.id.registration_skip_button).performClick();
        assertTrue(activity.isFinishing());
    }

    private static RegistrationActivity openRegistration() {
        // The flag is static, so it is set here so that MainActivity starts registration.
        AppState.firstRun = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent registration = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(RegistrationActivity.class, registration).setup().get();
    }
}
