/*
 * Checks the application object Robolectric creates for each test. The first test covers what
 * start-up writes to the dd_ad_pref preferences, and which activities the app-open manager
 * excludes. The second covers a start without network: the remote-config fetch waits for a
 * connectivity broadcast. The app() helper casts the Robolectric application, which these tests
 * require to be MyApplication.
 */
package belnonor.galdatia.Ads.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.ads.AppOpenManager;
import belnonor.galdatia.Ads.SplashActivity;
import belnonor.galdatia.FreeStyle.Activity.LanguageActivity;
import u5.AdState;

/** The application's set-up: install time and revenue, app-open ad exclusions, offline start. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstStartKeepsTheInstallTimeAndRestoresTheRevenue() {
        SharedPreferences prefs = app().getSharedPreferences("dd_ad_pref", Context.MODE_PRIVATE);
        // Robolectric already ran onCreate before the test, so the install time is expected to be
        // stored; 0 is the fallback when it is missing, which the first assertion rules out.
        long installed = prefs.getLong("KEY_INSTALL_TIME", 0);
        assertTrue(installed > 0 && installed <= System.currentTimeMillis());
        assertTrue(AppOpenManager.getInstance().excludedActivities.contains(SplashActivity.class));
        assertTrue(AppOpenManager.getInstance().excludedActivities.contains(LanguageActivity.class));

        // A later start keeps the first install time and reads back the revenue so far.
        prefs.edit().putLong("KEY_INSTALL_TIME", 1234L).putFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 2.5f).commit();
        // Run again by hand after storing the values a later start would find. initAppState must
        // keep the existing install time rather than overwrite it, and must load the stored
        // revenue into AdState.
        app().initAppState();
        assertEquals(1234L, prefs.getLong("KEY_INSTALL_TIME", 0));
        // A delta of 0 works because 2.5 is exact in float.
        assertEquals(2.5f, AdState.totalRevenue, 0f);
    }

    @Test
    public void anOfflineStartFetchesTheRemoteConfigOnceTheNetworkIsBack() {
        // Ads off (no remote config), so the fetch leaves no ad state to later tests.
        System.setProperty("galdatia.remoteconfig", "none");
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, onCreate is expected to register a network receiver and leave
        // the config client unbuilt.
        shadowOf(cm).setActiveNetworkInfo(null);
        app().onCreate();
        assertNotNull(app().networkReceiver);
        assertNull(app().remoteConfig);

        // A connected Wi-Fi network, so the next connectivity broadcast finds the device online.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast is delivered through the main looper, so idle() runs the receiver. The
        // receiver is expected to unregister itself, leaving the field null, and to create the
        // config client.
        app().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app().networkReceiver);
        assertNotNull(app().remoteConfig);
        // Cleared on the client's one thread, once its fetch has read the setting.
        app().remoteConfig.executor.execute(() -> System.clearProperty("galdatia.remoteconfig"));
    }
}
