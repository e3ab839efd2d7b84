package belnonor.galdatia.PhotoEditor.Activity;

import app.editor.actions.ProfileDataCallback;
import app.editor.actions.ProfileFrameBackListener;
import app.editor.actions.ProfileFrameLoadListener;
import app.editor.actions.ProfileFrameRunnable;
import app.effects.BitmapHelper;
import app.effects.CustomTouchListener;
import app.events.ApiParamsRequest;
import app.events.HideFrameTask;
import network.ServerConfig;

import request.BaseRequestOptions;

import signature.KeyCache;
import signature.ThemeKey;
import signature.VersionKey;

import requests.RequestManager;

import ads.loader.AdManager;

import key.CacheKey;

import listeners.ErrorListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import belnonor.galdatia.Ads.ads.bannerAds.BannerAdView;
import belnonor.galdatia.FreeStyle.Activity.BaseActivity;
import belnonor.galdatia.PhotoEditor.Class.Class_DripFrameLayout;
import belnonor.galdatia.PhotoEditor.Class.Class_PolishDripView;
import belnonor.galdatia.R;

/**
 * Screen for placing the static sourceBitmap inside a profile frame. Frame data is requested from
 * ServerConfig.framesUrl when the screen is created.
 */
public class Activity_ProfileFrame extends BaseActivity {

    /**
     * Static so it can be set before the activity starts. loadPreview does nothing while it is
     * null.
     */
    public static Bitmap sourceBitmap;
    public Class_PolishDripView photoView;
    public Class_PolishDripView frameView;
    public Class_DripFrameLayout dripFrameLayout;
    public RecyclerView frameList;
    public Bitmap scaledBitmap;
    public boolean isFirstLoad = true;
    public final ArrayList items = new ArrayList<>();

    public static void loadPreview(Activity_ProfileFrame frame) {
        Bitmap bitmap = sourceBitmap;
        if (bitmap != null) {
            // The scaled copy is kept on the activity, and photoView is later given this copy
            // rather than the original.
            frame.scaledBitmap = BitmapHelper.fitBitmapInside(bitmap, 1024, 1024);

            com.bumptech.glide.RequestManager requests = Glide.b(frame).c(frame);
            Integer resourceId = R.drawable.ic_profile_icon;
            RequestBuilder builder = new RequestBuilder(
                    requests.h, requests, Drawable.class, requests.k
            );
            BaseRequestOptions options = builder.B(resourceId);
            Context context = builder.J;
            BaseRequestOptions themedOptions = (RequestBuilder) options.q(context.getTheme());

            // Resource signature: app version key (cached per package) combined with the night mode bits
            String packageName = context.getPackageName();
            ConcurrentHashMap keys = KeyCache.keys;
            CacheKey versionKey = (CacheKey) keys.get(packageName);
            // The package info is looked up only on a cache miss. After that, every call for this
            // package reuses the stored key.
            if (versionKey == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    context.getPackageName();
                    packageInfo = null;
                }
                // If the package lookup fails, a random UUID is used as the version. The signature
                // then differs from every earlier one, so no previously cached entry can match.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                VersionKey newKey = new VersionKey(version);
                // putIfAbsent keeps whichever key another thread stored first. The new key is used
                // only when none existed, so all callers end up sharing one key per package.
                versionKey = (CacheKey) keys.putIfAbsent(packageName, newKey);
                if (versionKey == null) {
                    versionKey = newKey;
                }
            }
            // 0x30 is the night-mode mask of uiMode. For example, uiMode 0x21 gives 0x20, so
            // switching between day and night produces a different signature.
            int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
            ((RequestBuilder) themedOptions.n(new ThemeKey(nightMode, versionKey))).A(frame.frameView);

            frame.photoView.setImageBitmap(frame.scaledBitmap);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_frame);
        this.frameView = (Class_PolishDripView) findViewById(R.id.slice_view);
        this.photoView = (Class_PolishDripView) findViewById(R.id.iv_bg);
        this.frameList = (RecyclerView) findViewById(R.id.rv_profile_frame);
        this.dripFrameLayout = (Class_DripFrameLayout) findViewById(R.id.drip_frame_layout);

        ((TextView) findViewById(R.id.title_txt)).setSelected(true);

        // Results arrive through ProfileDataCallback and failures through ErrorListener. Nothing
        // here waits for the response.
        RequestManager.getInstance(this).addToRequestQueue(new ApiParamsRequest(
                1, ServerConfig.framesUrl, new ProfileDataCallback(this), new ErrorListener(11), 7
        ));

        this.photoView.setOnTouchListenerCustom(new CustomTouchListener());
        // The first task runs one second after create.
        new Handler().postDelayed(new ProfileFrameRunnable(this, 0), 1000L);

        findViewById(R.id.back_img).setOnClickListener(new ProfileFrameBackListener(this));
        findViewById(R.id.iv_done).setOnClickListener(new ProfileFrameLoadListener(this));
        // This task runs once photoView is attached.
        this.photoView.post(new ProfileFrameRunnable(this, 1));

        FrameLayout adContainer = (FrameLayout) findViewById(R.id.adView);
        // The banner loads only with a network and a non-empty unit id. Otherwise the container is
        // hidden so it takes no space.
        if (AdManager.isNetworkAvailable(this)) {
            if (!AdManager.adUnitIdFallback.isEmpty()) {
                ((BannerAdView) findViewById(R.id.banner_ad)).loadBannerAd(
                        this, AdManager.adUnitIdFallback, new HideFrameTask(adContainer, 7)
                );
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }
}
