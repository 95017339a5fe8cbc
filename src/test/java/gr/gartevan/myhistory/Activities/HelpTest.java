/*
 * Follows the drawer's help entry into HelpActivity and reads which asset page its WebView loaded,
 * once for each locale: the default one, then Greek and Spanish set through Robolectric resource
 * qualifiers. The shared helper also asserts that the WebView is shown and has JavaScript enabled.
 */
package gr.gartevan.myhistory.Activities;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import gr.gartevan.myhistory.AppState;
import gr.gartevan.myhistory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void drawerHelpShowsHelpPage() {
        assertEquals("file:///android_asset/help.html", helpUrl());
    }

    @Test
    @Config(qualifiers = "el")
    public void greekShowsGreekPage() {
        assertEquals("file:///android_asset/help-el.html", helpUrl());
    }

    @Test
    @Config(qualifiers = "es")
    public void spanishShowsSpanishPage() {
        assertEquals("file:///android_asset/help-es.html", helpUrl());
    }

    private static String helpUrl() {
        AppState.firstRun = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.drawer_help_textView).performClick();
        Intent help = shadowOf(main).getNextStartedActivity();
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        // Idles so any page load posted to the main looper has happened before the last loaded URL
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = (WebView) activity.findViewById(R.id.help_webview);
        assertTrue(web.isShown());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        return shadowOf(web).getLastLoadedUrl();
    }
}
