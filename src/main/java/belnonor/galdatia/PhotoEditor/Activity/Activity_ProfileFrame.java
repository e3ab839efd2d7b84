/*
 * Lets the user pick a profile frame: it shows the photo in two custom drip views, requests frame
 * data from a server, and shows a banner ad when it can. The static sourceBitmap must be set
 * before loadPreview runs, and loadPreview then fills the views with a scaled copy. onCreate binds
 * all views first, because the request callback, both ProfileFrameRunnable tasks and the click
 * listeners receive this activity. Those tasks and listeners can only reach the views through the
 * fields set there.
 */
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



import network.RequestManager;

import ads.loader.AdManager;


import app.errors.ErrorListener;

import com.bumptech.glide.Glide;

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

public class Activity_ProfileFrame extends BaseActivity {

    /**
     * Static, so whatever screen opens this activity can hand it the photo. If it is still null,
     * loadPreview leaves both views empty.
     */
    public static Bitmap sourceBitmap;
    public Class_PolishDripView previewView;
    public Class_PolishDripView thumbnailView;
    public Class_DripFrameLayout dripLayout;
    public RecyclerView recyclerView;
    public Bitmap scaledBitmap;
    public boolean isFirstLoad = true;
    public final ArrayList items = new ArrayList<>();

    /**
     * Static helper that fills the views of the given activity. If sourceBitmap is null it does
     * nothing. Otherwise it fits the bitmap inside 1024 by 1024, loads the profile icon into
     * thumbnailView and shows the scaled copy in previewView.
     */
    public static void loadPreview(Activity_ProfileFrame frame) {
        Bitmap bitmap = sourceBitmap;
        if (bitmap != null) {
            // The scaled copy is kept on the activity, and previewView is later given this copy
            // rather than the original.
            frame.scaledBitmap = BitmapHelper.fitBitmapInside(bitmap, 1024, 1024);

            // Glide signs a resource load with the app version and night mode itself.
            Glide.with(frame).load(R.drawable.ic_profile_icon).into(frame.thumbnailView);

            frame.previewView.setImageBitmap(frame.scaledBitmap);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_frame);
        // slice_view becomes thumbnailView and iv_bg becomes previewView; loadPreview relies on
        // this pairing.
        this.thumbnailView = (Class_PolishDripView) findViewById(R.id.slice_view);
        this.previewView = (Class_PolishDripView) findViewById(R.id.iv_bg);
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_profile_frame);
        this.dripLayout = (Class_DripFrameLayout) findViewById(R.id.drip_frame_layout);

        ((TextView) findViewById(R.id.title_txt)).setSelected(true);

        // A successful response goes to ProfileDataCallback, which receives this activity. A
        // failure goes to ErrorListener.
        RequestManager.getInstance(this).addToRequestQueue(new ApiParamsRequest(
                1, ServerConfig.framesUrl, new ProfileDataCallback(this), new ErrorListener(11), 7
        ));

        this.previewView.setOnTouchListenerCustom(new CustomTouchListener());
        // The Handler is created on the main thread inside onCreate, so mode-0 task runs on that
        // thread one second (1000 ms) after setup.
        new Handler().postDelayed(new ProfileFrameRunnable(this, 0), 1000L);

        findViewById(R.id.back_img).setOnClickListener(new ProfileFrameBackListener(this));
        findViewById(R.id.iv_done).setOnClickListener(new ProfileFrameLoadListener(this));
        // This task runs once previewView is attached.
        this.previewView.post(new ProfileFrameRunnable(this, 1));

        FrameLayout adContainer = (FrameLayout) findViewById(R.id.adView);
        // The banner loads only when the network is available and a non-empty ad unit id exists.
        // In every other case the container is hidden so it takes no space.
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
