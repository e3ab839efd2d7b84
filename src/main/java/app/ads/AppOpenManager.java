/*
 * Caches up to two app-open ads and shows the primary one when the app returns to the foreground.
 * Activity callbacks track the current activity and start a primary load whenever a non-ad
 * activity resumes. On ON_START, onResume checks its guard flags and the excluded activities, then
 * either shows a fresh primary ad or loads a new one. Loads go through AppOpenLoadCallback, which
 * writes back the ad fields and load times. InterstitialFullScreenCallback sets and clears
 * isAdShowing, and sets skipNextResume when an interstitial is clicked.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

import config.AdConfig;
import fullscreen.AdCloseCallback;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * The synchronized getInstance guarantees that only one instance is created, even if several
     * threads ask at the same time.
     */
    public static volatile AppOpenManager instance;
    public AppOpenLoadCallback loadCallback;
    public AppOpenAd primaryAd = null;
    public AppOpenAd secondaryAd = null;
    public long primaryLoadTime = 0L;
    public long secondaryLoadTime = 0L;
    public Activity currentActivity;
    public Application application;
    /**
     * Static and separate from isAdShowing. onResume will not show an ad while it is true.
     */
    public static boolean isShowingAd;
    public boolean adsEnabled = true;
    public boolean isAdShowing = false;
    public boolean skipNextResume = false;
    /**
     * Holds Class objects. onResume compares their names with the current activity's class name.
     */
    public final ArrayList excludedActivities = new ArrayList<>();

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }

        return instance;
    }

    public final void loadAd(boolean useSecondarySlot) {
        // A fresh ad already in the slot blocks a new request, so repeated resumes do not stack up
        // loads.
        if (!this.isAdAvailable(useSecondarySlot)) {
            this.loadCallback = new AppOpenLoadCallback(this, useSecondarySlot);
            AdRequest request = (new AdRequest.Builder()).build();
            Objects.toString(request);
            String adUnitId = useSecondarySlot ? null : AdConfig.adUnitIdBackup;
            AppOpenLoadCallback callback = this.loadCallback;
            AppOpenAd.load(this.application, adUnitId, request, 1, callback);
        }
    }

    // A loaded ad counts as available for four hours
    public final boolean isAdAvailable(boolean useSecondarySlot) {
        long loadTime = useSecondarySlot ? this.secondaryLoadTime : this.primaryLoadTime;
        // A slot that was never filled has load time 0. The difference is then the full epoch
        // time, so the slot is stale as well as empty.
        boolean slotFresh = (new Date()).getTime() - loadTime < 14400000L;
        return (useSecondarySlot ? this.secondaryAd != null : this.primaryAd != null) && slotFresh;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clears the reference so the destroyed activity is not kept.
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
        Objects.toString(activity);
        String activityName = activity.getClass().getName();
        String ad_activity = AdActivity.class.getName();
        // The SDK's own AdActivity is skipped so that a full-screen ad coming up does not start
        // another load.
        if (!activityName.equals(ad_activity)) {
            this.loadAd(false);
        }

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
        Objects.toString(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    /**
     * Despite its name, this runs on ON_START.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onResume() {
        if (this.adsEnabled) {
            if (this.isAdShowing) {
                return;
            }
            if (this.skipNextResume) {
                // One-shot: cleared here so that only the next foreground return is skipped.
                this.skipNextResume = false;
                return;
            }
            Iterator iterator = this.excludedActivities.iterator();
            while (iterator.hasNext()) {
                Class excludedClass = (Class) iterator.next();

                // Reads currentActivity, which onActivityStarted and onActivityResumed set and
                // onActivityDestroyed sets to null.
                if (excludedClass.getName().equals(this.currentActivity.getClass().getName())) {
                    return;
                }
            }

            this.currentActivity.getClass();
            ProcessLifecycleOwner processOwner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
            Objects.toString(processOwner.getLifecycle().getCurrentState());
            LifecycleRegistry registry = (LifecycleRegistry) processOwner.getLifecycle();
            Lifecycle.State appState = registry.getCurrentState();
            Lifecycle.State started = Lifecycle.State.STARTED;
            if (appState.compareTo(started) >= 0) {
                if (!isShowingAd && this.isAdAvailable(false)) {
                    Lifecycle.State currentState = registry.getCurrentState();
                    // The lifecycle state is read a second time just before showing.
                    if (currentState.compareTo(started) >= 0) {
                        AppOpenAd openAd = this.primaryAd;
                        if (openAd != null) {
                            // Attached before show so that it receives the events of this show.
                            AdCloseCallback closeCallback = new AdCloseCallback(this, 1);
                            openAd.setFullScreenContentCallback(closeCallback);
                            this.primaryAd.show(this.currentActivity);
                        }
                    }
                } else {
                    // Reached when isShowingAd is set or the primary slot is empty or stale.
                    // loadAd itself returns early if the slot turns out to be fresh.
                    this.loadAd(false);
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }
}
