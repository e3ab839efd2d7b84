/*
 * Process-wide setup. attachBaseContext installs MultiDex. onCreate runs initAppState, publishes
 * the static instance, and excludes SplashActivity and LanguageActivity from AppOpenManager. It
 * gives WebView a per-process data directory outside the main process, then calls initAds, which
 * initializes Mobile Ads and hooks AppOpenManager to the activity and process lifecycles. When no
 * network is available at startup, a connectivity receiver is registered. initRemoteConfig is a
 * separate static entry that fills remoteConfig and starts a fetch.
 */
package belnonor.galdatia.Ads.application;

import H3.FirebaseApp;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.WorkConfigProvider;

import com.facebook.AdSetup;
import com.facebook.internal.ConnectivityReceiver;
import com.facebook.internal.z_2;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.ArrayList;

import belnonor.galdatia.Ads.SplashActivity;
import belnonor.galdatia.FreeStyle.Activity.LanguageActivity;

import app.keyframes.CallbackWrapper;

import app.ads.AdManager;
import app.ads.AppOpenManager;
import app.ads.InitCompleteListener;

import s1.ReceiverCompat;

import ads.loader.AdUtils;

import t0.MultiDex;

import u5.AdState;

import y4.RemoteConfigClient;
import y4.RemoteConfigProvider;
import y4.RemoteConfigSettings;

public class MyApplication extends Application implements WorkConfigProvider {

    public ConnectivityReceiver networkReceiver;
    /**
     * Set in onCreate, which reads it right afterwards; it is null before then.
     */
    public static MyApplication instance;

    public AdSetup adConfig;


    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        if (!MultiDex.b) {
            try {
                ApplicationInfo application = null;

                // Any RuntimeException from getApplicationInfo is swallowed, leaving application
                // null so the install is skipped instead of failing.
                try {
                    application = this.getApplicationInfo();
                } catch (RuntimeException ignored) {
                }

                if (application != null) {
                    MultiDex.b(this, new File(application.sourceDir), new File(application.dataDir));
                }
            } catch (Exception e) {
                // Any other failure during installation is rethrown unchecked with the original
                // message, stopping app startup.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
    }


    /**
     * Overwrites the adConfig built by initAppState: field a is set twice and ends true, c is an
     * empty list, and d is this application. These values then flow into the ad singletons below.
     */
    public final void initAds() {

        AdSetup build = new AdSetup(0);
        build.a = false;
        build.c = new ArrayList<>();
        build.a = true;
        build.d = this;
        this.adConfig = build;

        build.b = true;
        q5.AdManager instance = q5.AdManager.getInstance();


        AdSetup config = adConfig;
        instance.getClass();

        if (config == null) {
            throw new RuntimeException("cant not set AdConfig null");
        }
        // AdState.enabled takes the config's a value, which is true here.
        AdState.enabled = config.a;

        AdManager instance2 = AdManager.getInstance();

        ArrayList arrayList = (ArrayList) config.c;
        instance2.getClass();
        MobileAds.initialize(this, new InitCompleteListener());

        // The config's list is empty, so no device is registered as a test device.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(arrayList)
                        .build());

        instance2.appContext = this;

        // config.b is set true just above, so the app-open manager is always registered for
        // activity callbacks and added as an observer of the process lifecycle.
        if (config.b) {

            AppOpenManager appOpenManager = AppOpenManager.getInstance();

            appOpenManager.skipNextResume = false;
            Application application = (Application) config.d;
            appOpenManager.application = application;
            application.registerActivityLifecycleCallbacks(appOpenManager);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
        }



        AdManager.getInstance().skipNextResume = true;
        AdManager.getInstance().keepDialog = true;

    }


    /**
     * Same sequence as SplashActivity.fetchRemoteConfig, with a zero fetch interval so each fetch
     * goes to the server. Completion is handled by a CallbackWrapper holding the application.
     */
    public static void initRemoteConfig(MyApplication myApplication) {
        myApplication.remoteConfig = ((RemoteConfigProvider) FirebaseApp.getInstance().get(RemoteConfigProvider.class)).getClient();
        RemoteConfigSettings settingsBuilder = new RemoteConfigSettings();
        settingsBuilder.fetchIntervalSeconds = 0L;
        // Settings are copied from the configured builder
        RemoteConfigSettings build = new RemoteConfigSettings(settingsBuilder);
        myApplication.remoteConfig.ensureInitialized();

        RemoteConfigClient remoteConfigClient = myApplication.remoteConfig;
        remoteConfigClient.getClass();
        Tasks.call(remoteConfigClient.executor, new z_2(4, remoteConfigClient, build));

        myApplication.remoteConfig.fetchAndActivate().addOnCompleteListener(new CallbackWrapper(myApplication, 8));
    }


    /**
     * Runs Application.onCreate through super, so onCreate must call this first. It also builds a
     * config with a and b false and no test devices, which initAds later replaces.
     */
    public final void initAppState() {
        super.onCreate();
        new ArrayList();

        ArrayList testdevice = new ArrayList();

        AdSetup build = new AdSetup(0);
        build.a = false;
        build.c = testdevice;
        build.b = false;
        build.d = this;
        this.adConfig = build;

        SharedPreferences sharedPreferences = getSharedPreferences("dd_ad_pref", MODE_PRIVATE);

        long j = sharedPreferences.getLong("KEY_INSTALL_TIME", 0L);
        // The install time is written only when missing (default 0), so the first launch's
        // timestamp is kept across later starts.
        if (j == 0) {
            getSharedPreferences("dd_ad_pref", MODE_PRIVATE).edit().putLong("KEY_INSTALL_TIME", System.currentTimeMillis()).apply();
        }
        // Restores the stored total revenue, which is 0 when nothing has been saved.
        AdState.totalRevenue = getSharedPreferences("dd_ad_pref", MODE_PRIVATE).getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0.0f);

    }


    @Override
    public final void onCreate() {
        initAppState();
        MyApplication.instance = this;


        AppOpenManager.getInstance().excludedActivities.add(SplashActivity.class);
        AppOpenManager.getInstance().excludedActivities.add(LanguageActivity.class);




        AdManager.getInstance().getClass();
        // From Android P, WebView cannot share one data directory between processes. Any process
        // whose name differs from the package name gets a suffix named after that process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            String packageName = instance.getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }


        initAds();
        // The receiver is registered only when offline at startup. Android 13 and later go through
        // ReceiverCompat, and any registration failure is ignored.
        if (!AdUtils.isNetworkAvailable(instance)) {
            Context applicationContext = MyApplication.instance;
            try {
                this.networkReceiver = new ConnectivityReceiver(this, 6);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ReceiverCompat.register(applicationContext, this.networkReceiver, intentFilter);
                } else {
                    applicationContext.registerReceiver(this.networkReceiver, intentFilter);
                }
            } catch (Exception unused) {
            }
        }


    }


    /**
     * Filled by initRemoteConfig; null until that runs.
     */
    public RemoteConfigClient remoteConfig;
}
