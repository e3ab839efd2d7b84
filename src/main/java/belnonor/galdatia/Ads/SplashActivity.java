/*
 * Launch screen that applies the saved language and theme, resets the shared ad flags in AdUtils,
 * and decides how to continue. With a network connection, it submits a LoadTask on a
 * ConsentHolder's executor and hands the resulting Future to a separate thread. Offline, it goes
 * straight to openNextScreen. fetchRemoteConfig starts the startup ad manager and requests a
 * Remote Config fetch with no minimum interval; the fetch's completion goes to a HandlerCompat
 * listener.
 */
package belnonor.galdatia.Ads;

import B0.WaitRunnable;

import H3.FirebaseApp;

import I5.ServerConfig;

import K5.DelegateAdapter;
import K5.HandlerCompat;

import P.ThemeHelper;

import Q1.ConsentHolder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.internal.z_2;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.Tasks;

import i.ActivityBase;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import belnonor.galdatia.FreeStyle.Activity.LanguageActivity;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.R;

import l5.LoadTask;
import l5.StartupAdManager;

import ads.loader.AdUtils;

import y4.RemoteConfigClient;
import y4.RemoteConfigProvider;
import y4.RemoteConfigSettings;

public class SplashActivity extends ActivityBase {

    public static final int INITIAL_STATE = 0;

    public ConsentHolder taskRunner;
    /**
     * True once the "checkkk" flag is stored; it makes openNextScreen choose MainActivity over
     * LanguageActivity.
     */
    public boolean langchecker;
    public SharedPreferences language;

    @Override
    public final void onCreate(Bundle bundle) {
        language = getSharedPreferences("language_change", 0);
        String string = language.getString("PicMix_Language", "");
        langchecker = language.getBoolean("checkkk", false);

        // Locale and theme are applied before super.onCreate and setContentView, so the inflated
        // layout uses them. An empty saved language is passed through as is.
        ServerConfig.applyLanguage(this, string);
        (Build.VERSION.SDK_INT >= 31 ? new ThemeHelper(this) : new DelegateAdapter(this)).applyTheme();

        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // These flags are static and outlive earlier activities, so each launch starts from
        // cleared state.
        AdUtils.isLoadingAd = false;
        AdUtils.adDisabled = false;
        AdUtils.hasPendingLoad = false;


        ((TextView) findViewById(R.id.txtSplash)).setSelected(true);

        // Created before the network check, because fetchRemoteConfig calls start on it.
        startupAdManager = new StartupAdManager(this);
        if (AdUtils.isNetworkAvailable(this)) {
            ConsentHolder consentHolder = new ConsentHolder(new DelegateAdapter((Object) this));
            Future<?> submit = consentHolder.executor.submit(new LoadTask());

            Thread thread = new Thread(new WaitRunnable(23, consentHolder, submit));
            thread.start();
        } else {
            openNextScreen();
        }
    }

    /**
     * Back presses are ignored on this screen.
     */
    @Override
    public final void onBackPressed() {
    }


    public StartupAdManager startupAdManager;
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public AppOpenAd appOpenAd = null;


    public RemoteConfigClient remoteConfig;

    public final void fetchRemoteConfig() {
        startupAdManager.start();
        remoteConfig = ((RemoteConfigProvider) FirebaseApp.getInstance().get(RemoteConfigProvider.class)).getClient();
        RemoteConfigSettings settingsBuilder = new RemoteConfigSettings();
        // A zero interval makes every fetch go to the server.
        settingsBuilder.fetchIntervalSeconds = 0L;
        // Settings are copied from the configured builder
        RemoteConfigSettings build = new RemoteConfigSettings(settingsBuilder);
        remoteConfig.ensureInitialized();
        RemoteConfigClient remoteConfigClient = remoteConfig;
        // Throws NullPointerException here if getClient returned null.
        remoteConfigClient.getClass();
        Tasks.call(remoteConfigClient.executor, new z_2(4, remoteConfigClient, build));


        remoteConfig.fetchAndActivate().addOnCompleteListener(new HandlerCompat(this, 27));
    }


    public final void openNextScreen() {
        if (langchecker == true) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent11 = new Intent(this, LanguageActivity.class);
            startActivity(intent11);

        }
        // Finishing removes the splash screen from the back stack.
        finish();

    }
}
