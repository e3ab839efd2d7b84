package belnonor.galdatia.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import H3.FirebaseApp;
import ads.loader.AdManager;
import ads.loader.LoadedInterstitial;
import belnonor.galdatia.Ads.application.MyApplication;
import belnonor.galdatia.FreeStyle.Activity.LanguageActivity;

/**
 * Remote config as the splash (and the app, when the network returns) fetches it from the config
 * the "galdatia.remoteconfig" setting names: the ad ids and click counters it sets, and the
 * splash's start-up ad before the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    /** A fresh config client and the shipped config each test, and ads off again for the tests after. */
    @Before
    @After
    public void reset() {
        System.clearProperty("galdatia.remoteconfig");
        FirebaseApp.instance = null;
        AdManager.adUnitId = AdManager.adUnitIdSeptenary = AdManager.adUnitIdExtra = AdManager.adUnitIdFallback = "";
        AdManager.adUnitIdBackup = AdManager.adUnitIdSecondary = AdManager.adUnitIdSenary = "";
        AdManager.adUnitIdQuinary = AdManager.adUnitIdQuaternary = AdManager.adUnitIdTertiary = "";
        AdManager.isLoadingAd = AdManager.adDisabled = AdManager.hasPendingLoad = false;
        AdManager.failCount = AdManager.failThreshold = AdManager.retryCount = 0;
        AdManager.adCache = new LoadedInterstitial();
    }

    /** Runs the main looper until the condition holds, while the loader threads work. */
    static void until(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        for (int i = 0; i < 500 && !(ok = done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", ok);
    }

    @Test
    public void shippedConfigTurnsAdsOnAndTheSplashShowsItsAdBeforeTheNextScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(LanguageActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNotNull("the splash ad was loaded and shown", splash.appOpenAd);
        assertEquals("appopen_splash-unit", splash.appOpenAd.getAdUnitId());
        assertNotNull(splash.appOpenAd.fullScreenContentCallback);

        assertTrue(AdManager.isLoadingAd);
        assertEquals("banner_all-unit", AdManager.adUnitIdFallback);
        assertEquals("appopen_resume-unit", AdManager.adUnitIdBackup);
        assertEquals("native_exit-unit", AdManager.adUnitIdTertiary);
        assertEquals(3, AdManager.failThreshold);
        assertEquals(2, AdManager.failCount);
        // The interstitial for the screens is preloaded.
        until(() -> AdManager.adCache.isLoaded());
        assertEquals("interstitial_all-unit", AdManager.adCache.ad.getAdUnitId());
    }

    @Test
    public void noConfigOrARedirectKeepsAdsOff() throws Exception {
        // No config: the splash goes on with no ad and every id empty.
        System.setProperty("galdatia.remoteconfig", "none");
        AdManager.adUnitIdFallback = "stale";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        until(() -> shadowOf(splash).getNextStartedActivity() != null);
        assertNull(splash.appOpenAd);
        assertEquals("", AdManager.adUnitIdFallback);
        assertTrue(!AdManager.isLoadingAd);

        // A redirect in the config blanks the ids, here through the app's own fetch.
        File config = File.createTempFile("remote-config", ".json");
        config.deleteOnExit();
        Files.writeString(config.toPath(), Files.readString(new File("stubs/remote-config.json").toPath())
                .replace("\"Ads_Redirect\": \"\"", "\"Ads_Redirect\": \"elsewhere\""));
        System.setProperty("galdatia.remoteconfig", config.getPath());
        AdManager.isLoadingAd = true;
        AdManager.adUnitIdFallback = "stale";
        MyApplication.initRemoteConfig((MyApplication) RuntimeEnvironment.getApplication());
        until(() -> "elsewhere".equals(AdManager.adUnitId));
        assertEquals("", AdManager.adUnitIdFallback);
        assertEquals("", AdManager.adUnitIdSeptenary);
        assertTrue(!AdManager.isLoadingAd);
        assertTrue(!AdManager.adCache.isLoaded());
    }
}
