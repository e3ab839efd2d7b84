/*
 * Robolectric tests of the ad wiring. Its state lives in static fields of ads.loader.AdManager,
 * AdState and AppOpenManager, which adsOff resets before and after every test so none leaks into
 * another. blurEditor opens a screen with a banner slot. idle and leaveAndReturn move the main
 * looper and an activity's lifecycle along. processLifecycle rebuilds the process-wide lifecycle
 * that the app-open logic follows. Each test sets only the unit ids and counters its case needs,
 * then checks views, callbacks and stored revenue.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.loader.AdCompletionListener;
import ads.loader.LoadedInterstitial;
import app.effects.BitmapHelper;
import belnonor.galdatia.Ads.application.MyApplication;
import belnonor.galdatia.FreeStyle.Activity.LanguageActivity;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.PhotoEditor.Activity.Activity_BlurEditor;
import belnonor.galdatia.R;
import fullscreen.AdCloseCallback;
import u5.AdState;

/**
 * Ads as the app wires them, with the ad ids set where remote config would set them: the banner in
 * its container, revenue into the stored total, interstitials between screens, app-open on return.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The application under test. Its preferences hold the stored revenue total and each unit's
     * daily show count.
     */
    final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    static void idle() {
        // Runs every task already queued on the main looper, so posted ad callbacks and view
        // changes have happened before the asserts that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ad state is static (one process): each test starts, and leaves others, with ads off. */
    @Before
    @After
    public void adsOff() {
        ads.loader.AdManager.adUnitIdFallback = "";
        ads.loader.AdManager.adUnitIdBackup = "";
        ads.loader.AdManager.adUnitIdSenary = "";
        ads.loader.AdManager.isLoadingAd = false;
        ads.loader.AdManager.adDisabled = false;
        ads.loader.AdManager.failCount = 0;
        ads.loader.AdManager.failThreshold = 0;
        // A new empty cache, so no interstitial loaded by an earlier test is still held.
        ads.loader.AdManager.adCache = new LoadedInterstitial();
        AdState.totalRevenue = 0f;
        // AppOpenManager has one instance for the whole process, so its held ad, load time and
        // flags are cleared as well.
        AppOpenManager m = AppOpenManager.getInstance();
        m.primaryAd = null;
        m.primaryLoadTime = 0;
        m.skipNextResume = false;
        m.isAdShowing = false;
        AppOpenManager.isShowingAd = false;
    }

    Activity_BlurEditor blurEditor() {
        // The editor takes its picture from this static bitmap, so it is set before the activity
        // is built.
        BitmapHelper.previewBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(app, Activity_BlurEditor.class);
        Activity_BlurEditor a = Robolectric.buildActivity(Activity_BlurEditor.class, intent).setup().get();
        idle();
        return a;
    }

    @Test
    public void bannerFillsItsContainerAndItsRevenueReachesTheStoredTotal() {
        // These two together turn the banner on. With their adsOff values the slot stays hidden,
        // as the next test shows.
        ads.loader.AdManager.isLoadingAd = true;
        ads.loader.AdManager.adUnitIdFallback = "banner-unit";
        Activity_BlurEditor a = blurEditor();
        FrameLayout container = a.findViewById(R.id.banner_view);
        assertEquals(View.GONE, a.findViewById(R.id.shimmer_view).getVisibility());
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.adView_frame).getVisibility());
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals("banner-unit", banner.getAdUnitId());
        // The banner received its ad content as a single child.
        assertEquals(1, banner.getChildCount());

        // Paid events add up in the stored total; reaching 0.01 reports it and starts again.
        banner.paidListener.onPaidEvent(new AdValue(0, "USD", 6000));
        float stored = app.getSharedPreferences("dd_ad_pref", 0).getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", -1f);
        assertEquals(0.006f, stored, 1e-6f);
        assertEquals(0.006f, AdState.totalRevenue, 1e-6f);
        // Another 6000 micros makes 0.012, which passes 0.01. The total is reported, and both the
        // field and the stored preference go back to 0.
        banner.paidListener.onPaidEvent(new AdValue(0, "USD", 6000));
        assertEquals(0f, AdState.totalRevenue, 0f);
        assertEquals(0f, app.getSharedPreferences("dd_ad_pref", 0).getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", -1f), 0f);
    }

    @Test
    public void bannerSlotCollapsesWhenAdsAreOffOrTheLoadFails() {
        // Ads off: the frame is hidden and nothing is requested.
        Activity_BlurEditor a = blurEditor();
        assertEquals(View.GONE, a.findViewById(R.id.adView_frame).getVisibility());
        // No AdView was added to the container.
        assertEquals(0, ((FrameLayout) a.findViewById(R.id.banner_view)).getChildCount());
        // A failed load (no unit id) hides the container, the shimmer and the frame.
        a.findViewById(R.id.adView_frame).setVisibility(View.VISIBLE);
        // The frame was shown again just above, so that its hiding by the failed load can be seen.
        belnonor.galdatia.Ads.ads.bannerAds.BannerAdView.loadBannerAd(a, "",
                new app.events.HideFrameTask((FrameLayout) a.findViewById(R.id.adView_frame), 2));
        // The looper has not run yet, so the load has not failed and the shimmer still shows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.shimmer_view).getVisibility());
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.shimmer_view).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.banner_view).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.adView_frame).getVisibility());
    }

    @Test
    public void nativeAdFillsTheLanguageScreensSlotOrTheSlotGoes() {
        // The language screen's native slot uses this unit id.
        ads.loader.AdManager.adUnitIdSenary = "native-unit";
        ActivityController<LanguageActivity> c = Robolectric.buildActivity(LanguageActivity.class).setup();
        LanguageActivity a = c.get();
        idle();
        FrameLayout container = a.findViewById(R.id.collapse_native_container);
        assertEquals(View.GONE, a.findViewById(R.id.shimmerLayout).getVisibility());
        assertEquals(View.VISIBLE, container.getVisibility());
        com.google.android.gms.ads.nativead.NativeAdView ad = (com.google.android.gms.ads.nativead.NativeAdView) container.getChildAt(0);
        assertEquals("Ad", ((android.widget.TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        // The bound native ad is kept on its view, which is how its paid listener is reached next.
        assertNotNull(ad.nativeAd);
        // Its revenue goes to the stored total under its own unit.
        ad.nativeAd.paidListener.onPaidEvent(new AdValue(0, "USD", 3000));
        // 3000 micros is 0.003 USD. That is below 0.01, so it stays in the total.
        assertEquals(0.003f, AdState.totalRevenue, 1e-6f);

        // A failed load takes the shimmer, the container and the ad area away.
        android.widget.RelativeLayout area = a.findViewById(R.id.questionType1);
        // Drives the same failure path directly, with HideLayoutTask2 given the question area to
        // hide.
        nativead.NativeAdHelper.getInstance().loadNativeAd(a, "", R.layout.my_native_ad_layout_big, container,
                (com.facebook.shimmer.ShimmerFrameLayout) a.findViewById(R.id.shimmerLayout), new app.events.HideLayoutTask2(area, 0));
        idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.shimmerLayout).getVisibility());
        assertEquals(View.GONE, area.getVisibility());
        // The activity is destroyed and the looper idled so that nothing of it runs on into the
        // next test.
        c.pause().stop().destroy();
        idle();
    }

    /** Robolectric makes no manifest providers: lifecycle-process's one drives the app-level lifecycle. */
    void processLifecycle() throws Exception {
        // The process-wide owner outlives each test's application: start it as a fresh process.
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        // Resets private fields of ProcessLifecycleOwner by reflection, as in a process that has
        // just begun. The counters at 0 mean no activity is started or resumed. The Sent flags at
        // true mean pause and stop were already dispatched.
        for (String f : new String[]{"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            java.lang.reflect.Field field = ProcessLifecycleOwner.class.getDeclaredField(f);
            field.setAccessible(true);
            field.set(owner, f.endsWith("Sent") ? (Object) true : (Object) 0);
        }
        // Moves the lifecycle back to CREATED so the next activity start dispatches ON_START
        // again.
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
        }
        ProviderInfo info = new ProviderInfo();
        info.authority = app.getPackageName() + ".lifecycle-process";
        // Creating the lifecycle-process provider registers the owner with this application's
        // activity callbacks, as a manifest provider would when the app starts.
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer.class).create(info);
    }

    @Test
    public void interstitialShowsOnTheDueClickThenTheScreenGoesOn() throws Exception {
        processLifecycle();
        // As remote config sets them for Ads_click 3, Ads_first_click_inter 1.
        ads.loader.AdManager.isLoadingAd = true;
        // With count 2 and threshold 3, the first click below goes straight on and the second is
        // due.
        ads.loader.AdManager.failThreshold = 3;
        ads.loader.AdManager.failCount = 2;
        // The interstitial is loaded into the cache, and the looper then runs so the load
        // completes.
        ads.loader.AdManager.adCache = ads.loader.AdManager.load(app, "inter-unit", new LoadedInterstitial());
        idle();
        InterstitialAd held = ads.loader.AdManager.adCache.ad;
        assertNotNull(held);
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        idle();
        List<String> done = new ArrayList<>();
        AdCompletionListener next = new AdCompletionListener() {
            @Override
            public void onComplete() {
                done.add("next");
            }
        };

        // Not yet due: straight on, the ad stays held.
        ads.loader.AdManager.showInterstitial(c.get(), "inter-unit", next);
        // The next step ran at once and no ad was shown.
        assertEquals(1, done.size());
        assertSame(held, ads.loader.AdManager.adCache.ad);
        // Due: the loading dialog, the ad a moment later, and on once it is closed.
        ads.loader.AdManager.showInterstitial(c.get(), "inter-unit", next);
        assertEquals(1, done.size());
        assertTrue(AdManager.getInstance().loadingDialog.isShowing());
        // One second of main-looper time covers the delay before the ad is shown. By the end, its
        // close has already taken the screen on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The held ad was shown with an InterstitialFullScreenCallback as its full-screen
        // callback.
        assertTrue(held.fullScreenContentCallback instanceof InterstitialFullScreenCallback);
        assertEquals("went on after the ad closed", 2, done.size());
        assertTrue(!AdManager.getInstance().loadingDialog.isShowing());
        assertTrue(!AppOpenManager.getInstance().isAdShowing);
        assertNotNull("the next ad is loaded", ads.loader.AdManager.adCache.ad);
        assertNotSame(held, ads.loader.AdManager.adCache.ad);
        // After an interstitial the run shows no more: clicks go straight on.
        ads.loader.AdManager.showInterstitial(c.get(), "inter-unit", next);
        assertEquals(3, done.size());

        // A unit shown 100 times today is not shown again.
        ads.loader.AdManager.adDisabled = false;
        // adDisabled was cleared just above. That leaves this count, stored under the unit id in
        // setting_admod.pref, as what stops the ad.
        app.getSharedPreferences("setting_admod.pref", 0).edit().putInt("inter-unit", 100).commit();
        // A count well past the threshold, so the click would otherwise be due.
        ads.loader.AdManager.failCount = 10;
        ads.loader.AdManager.showInterstitial(c.get(), "inter-unit", next);
        assertEquals(4, done.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Even after the delay no ad appears, and the next step ran only once.
        assertEquals(4, done.size());
        assertTrue(!AdManager.getInstance().loadingDialog.isShowing());
        c.pause().stop().destroy();
        idle();
    }

    /** Takes the app to the background and back, as the process lifecycle sees it. */
    static void leaveAndReturn(ActivityController<?> c) {
        // Pausing and stopping the only activity sends the process owner to the background after
        // its delay, which the second of idling covers. Restarting and resuming then counts as a
        // return to the foreground.
        c.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        c.restart().resume();
        idle();
    }

    @Test
    public void appOpenAdShowsOnReturnExceptAfterAnAdClickOrOnExcludedScreens() throws Exception {
        processLifecycle();
        // The app-open ad uses this unit id.
        ads.loader.AdManager.adUnitIdBackup = "resume-unit";
        AppOpenManager m = AppOpenManager.getInstance();

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Starting the home screen preloads an app-open ad, held as primaryAd.
        AppOpenAd first = m.primaryAd;
        assertNotNull("preloaded on resume", first);
        assertEquals("resume-unit", first.getAdUnitId());

        // An interstitial click asks the next return to be left alone.
        new InterstitialFullScreenCallback(AdManager.getInstance(), null, app, new InterstitialAd("i")).onAdClicked();
        leaveAndReturn(home);
        // No full-screen callback was set on the held ad, so it was not shown on this return.
        assertNull(first.fullScreenContentCallback);
        assertTrue(!m.skipNextResume);

        leaveAndReturn(home);
        // This time the ad was shown with AdCloseCallback attached. The next two checks show it
        // was dropped, a new one was loaded and the showing flag was cleared.
        assertTrue(first.fullScreenContentCallback instanceof AdCloseCallback);
        assertTrue("used ad dropped, next loaded", m.primaryAd != null && m.primaryAd != first);
        assertTrue(!AppOpenManager.isShowingAd);
        home.pause().stop().destroy();
        idle();

        // Returning to an excluded screen shows nothing.
        AppOpenAd fresh = m.primaryAd;
        // LanguageActivity is a screen where the app-open ad is not shown.
        ActivityController<LanguageActivity> language = Robolectric.buildActivity(LanguageActivity.class).setup();
        idle();
        leaveAndReturn(language);
        // The held ad is untouched: the same object, with no callback set.
        assertSame(fresh, m.primaryAd);
        assertNull(fresh.fullScreenContentCallback);
        language.pause().stop().destroy();
        idle();
    }
}
