/*
 * Splash screen that plays a frame animation while one interstitial ad loads, then opens
 * StartPage. Both outcomes wait 2 seconds first. A loaded ad is then shown, and StartPage opens
 * when the user closes it; a failed load opens StartPage directly. The same load and animation
 * start again when a request with code 1 is granted.
 */
package belnonor.galdatia.Splash;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import belnonor.galdatia.R;

import unnamed.AppConfig;

public class SplashFirst extends Activity {
    private InterstitialAd interstitialAd;
    private ImageView progressView;

    /**
     * Uses the splash ad unit id from AppConfig. Navigation happens only in the listener
     * callbacks, so the splash stays up until one of them fires.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.interstitialSplashAdId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(getApplicationContext(), StartPage.class));
            }

            @Override
            public void onAdFailedToLoad(int i) {
                try {
                    // Blocks the thread running the callback for 2000 ms before moving on, which
                    // keeps the splash visible for at least that long.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(getApplicationContext(), StartPage.class));
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // StartPage is not opened here but from onAdClosed, once the user dismisses this
                // ad.
                interstitialAd.show();
            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView, as Android requires for window
        // features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_first);

        progressView = findViewById(R.id.img_progress);

        loadInterstitialAd();

        // The img_progress drawable must be an AnimationDrawable or this cast throws; start()
        // begins cycling its frames.
        AnimationDrawable animationDrawable = (AnimationDrawable) progressView.getDrawable();
        animationDrawable.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked; a denial shows a toast and leaves the splash
        // without loading an ad.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                boolean readAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (readAccepted) {
                    loadInterstitialAd();

                    AnimationDrawable animationDrawable = (AnimationDrawable) progressView.getDrawable();
                    animationDrawable.start();
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
