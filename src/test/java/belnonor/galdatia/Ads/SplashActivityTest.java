/*
 * Launches the splash activity under Robolectric and checks which screen it starts next. It starts
 * the language screen until the language_change preferences hold a language and the checkkk flag.
 * After that it starts the main screen and switches the default locale to the saved language. Each
 * test turns remote config off through a system property before it runs. Afterwards both that
 * property and the process locale are restored, because the splash changes Locale's default.
 */
package belnonor.galdatia.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Locale;

import belnonor.galdatia.FreeStyle.Activity.LanguageActivity;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.R;

/** The launch screen: saved language, then the language screen on the first run, home after. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Captured once when the class loads, before any test changes the default, so restoreLocale
     * can put it back after the test that switches to French.
     */
    static final Locale START = Locale.getDefault();

    /** Ads off (no remote config), so no ad state outlives these tests. */
    @Before
    public void adsOff() {
        System.setProperty("galdatia.remoteconfig", "none");
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(START);
        System.clearProperty("galdatia.remoteconfig");
    }

    /** Opens the splash and waits (main looper and its loader threads) for the next screen. */
    static Intent launch() throws InterruptedException {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Up to 400 rounds. Each one idles the main looper by 100 ms of virtual time and sleeps 10
        // ms of real time so background threads can post back. The loop stops at the first started
        // activity.
        for (int i = 0; i < 400 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(a).getNextStartedActivity();
            if (next == null) Thread.sleep(10);
        }
        assertNotNull("the splash opened no screen", next);
        return next;
    }

    @Test
    public void firstRunGoesToLanguagesThenHomeInTheSavedLanguage() throws Exception {
        assertEquals(LanguageActivity.class.getName(), launch().getComponent().getClassName());

        // Writes the values the splash checks on a later run: a language code and the checkkk
        // flag. commit() stores them synchronously, so the next launch already reads them.
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("language_change", 0).edit()
                .putString("PicMix_Language", "fr").putBoolean("checkkk", true).commit();
        // A second splash in the same test sees the flag, goes to the main screen, and applies fr
        // as the default locale.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals("fr", Locale.getDefault().getLanguage());
    }

    @Test
    public void offlineLaunchGoesOnAtOnce() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the splash starts the next
        // screen during setup() and no looper idling is needed before the check.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LanguageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The splash closes, so back from the next screen leaves the app.
        assertTrue(a.isFinishing());
        // A TextView must be selected for a marquee to scroll, so the splash text is expected to
        // be selected.
        assertEquals(true, ((android.widget.TextView) a.findViewById(R.id.txtSplash)).isSelected());
    }
}
