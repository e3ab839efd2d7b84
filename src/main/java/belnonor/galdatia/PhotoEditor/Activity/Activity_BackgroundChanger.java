/*
 * Background-editing screen. onCreate binds the views, points workingBitmap at the static
 * sourceBitmap, and schedules two BackgroundChangerRunnable jobs: case 0 after one second, and
 * case 1 posted to the preview view. It also queues a network request whose reply goes to
 * BackgroundDataCallback, and attaches a listener to each tab, button and the seek bar. The five
 * filter buttons' visibility works as mode state. resetSeekBar and applyFilter act on the first
 * visible one, and hideFilterViews hides all five. onActivityResult takes a finished image from
 * the static resultBitmap.
 */
package belnonor.galdatia.PhotoEditor.Activity;

import app.events.HideFrameTask;

import app.config.ServerConfig;

import app.editor.actions.BackgroundChangerBackListener;
import app.editor.actions.BackgroundChangerPermissionListener;
import app.editor.actions.BackgroundChangerSaveListener;
import app.editor.actions.BackgroundChangerLayoutTabListener;
import app.editor.actions.BackgroundChangerOverlayTabListener;
import app.editor.actions.BackgroundChangerImageTabListener;
import app.editor.actions.BackgroundChangerClickListener;
import app.editor.actions.BackgroundChangerBlurTabListener;
import app.editor.actions.BackgroundDataCallback;
import app.editor.actions.BackgroundChangerRunnable;
import app.editor.actions.ProgressCountDownTimer;

import app.editor.listeners.EditorSeekBarListener;

import app.effects.SegmentTask;
import app.effects.BitmapHelper;
import app.effects.CustomTouchListener;

import app.network.RequestManager;

import app.events.ApiParamsRequest;

import app.galdatia.util.MultiTypeHandler;

import app.errors.ErrorListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import belnonor.galdatia.Ads.ads.bannerAds.BannerAdView;
import belnonor.galdatia.FreeStyle.Activity.BaseActivity;
import belnonor.galdatia.R;

import ads.loader.AdManager;

/**
 * Background editor. Its source image is read from the static sourceBitmap, so sourceBitmap must be set before this
 * activity starts.
 */
public class Activity_BackgroundChanger extends BaseActivity {
    public static Bitmap sourceBitmap;

    /**
     * Static and final, so a single list is shared by every instance of this activity for the life
     * of the class. It is raw-typed, so element types are not checked.
     */
    public final static ArrayList historyList = new ArrayList();
    /**
     * Static handoff slot. onActivityResult reads it instead of the result Intent, so whatever
     * produces the result must set it before returning RESULT_OK.
     */
    public static Bitmap resultBitmap;
    public int selectedTab = 0;
    public RelativeLayout rootLayout;
    public LinearLayout toolsContainer;
    public SeekBar intensitySeekBar;
    public LinearLayout colorTab;
    public LinearLayout imageTab;
    public LinearLayout effectTab;
    public LinearLayout cropTab;
    public LinearLayout blurTab;
    public ImageView solidColorButton;
    public ImageView gradientButton;
    public ImageView textureButton;
    public ImageView patternButton;
    public ImageView imageButton;

    public RelativeLayout previewContainer;
    public ImageView canvasImage;
    public ImageView previewImage;

    public RecyclerView thumbnailList;
    /**
     * Holds the bitmap most recently accepted from resultBitmap.
     */
    public Bitmap currentBitmap;

    public ImageView zoomInButton;
    public ImageView zoomOutButton;
    public ImageView undoButton;
    /**
     * Starts as the very same object as sourceBitmap, not a copy. processBackground then replaces
     * it with a copy fitted to the preview.
     */
    public Bitmap workingBitmap;
    /**
     * Self-reference assigned in onCreate.
     */
    public Activity_BackgroundChanger activity;
    public boolean firstLaunch = true;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 1024 with resultBitmap set replaces the preview.
        // Cancellations and other request codes leave the current image as it is.
        if (resultCode == RESULT_OK && requestCode == 1024 && resultBitmap != null) {
            currentBitmap = resultBitmap;
            previewImage.setImageBitmap(resultBitmap);
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_layout_changer);


        LinearLayout nativeFrame = findViewById(R.id.nativeFrame);
        rootLayout = findViewById(R.id.root_layout);
        toolsContainer = findViewById(R.id.layout_tabs_content);
        intensitySeekBar = findViewById(R.id.seekBarIntensity);
        colorTab = findViewById(R.id.colorTab);
        imageTab = findViewById(R.id.imageTab);
        effectTab = findViewById(R.id.effectTab);
        cropTab = findViewById(R.id.cropTab);
        blurTab = findViewById(R.id.blurTab);
        solidColorButton = findViewById(R.id.ic_solid_color);
        gradientButton = findViewById(R.id.ic_gradient);
        imageButton = findViewById(R.id.ic_photo);
        textureButton = findViewById(R.id.ic_texture);
        patternButton = findViewById(R.id.ic_pattern);
        previewContainer = findViewById(R.id.layout_transform);
        canvasImage = findViewById(R.id.iv_canvas);
        previewImage = findViewById(R.id.iv_preview);
        thumbnailList = findViewById(R.id.recyclerViewList);
        zoomInButton = findViewById(R.id.btnIncrease);
        zoomOutButton = findViewById(R.id.ic_zoom_in_blur);
        undoButton = findViewById(R.id.btnReset);
        activity = this;
        workingBitmap = sourceBitmap;

        // A Handler built with no arguments uses the current thread's looper, which is the main
        // thread here. Case 0 therefore runs on the UI thread about 1000 ms after onCreate.
        new Handler().postDelayed(new BackgroundChangerRunnable(this, 0), 1000);

        // The success callback and the error listener both come from this activity's helpers. The
        // leading 1 and the trailing 3 are passed through to ApiParamsRequest as they stand.
        RequestManager.getQueue(this).add(new ApiParamsRequest(
                1,
                ServerConfig.backgroundApiUrl,
                new BackgroundDataCallback(this),
                new ErrorListener(10), 3));

        // View.post queues case 1 on the UI thread behind the work already waiting there, which
        // normally includes the first layout pass. This is why code run from it can read measured
        // view sizes.
        previewImage.post(new BackgroundChangerRunnable(this, 1));

        previewImage.setOnTouchListener(new CustomTouchListener());
        zoomInButton.setOnClickListener(new BackgroundChangerBackListener(this));
        zoomOutButton.setOnClickListener(new BackgroundChangerPermissionListener(this));
        undoButton.setOnClickListener(new BackgroundChangerSaveListener(this));
        colorTab.setOnClickListener(new BackgroundChangerLayoutTabListener(this));
        imageTab.setOnClickListener(new BackgroundChangerOverlayTabListener(this));
        effectTab.setOnClickListener(new BackgroundChangerImageTabListener(this));
        cropTab.setOnClickListener(new BackgroundChangerClickListener(this));
        blurTab.setOnClickListener(new BackgroundChangerBlurTabListener(this));
        intensitySeekBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 2));


        FrameLayout frameLayout = findViewById(R.id.adView_frame);

        if (AdManager.canShowAds(this)) {
            if (!AdManager.adUnitIdFallback.isEmpty()) {
                BannerAdView bannerAdView = findViewById(R.id.bannerAdView);
                bannerAdView.loadBannerAd(this, AdManager.adUnitIdFallback, new HideFrameTask(frameLayout, 1));
            } else {
                frameLayout.setVisibility(View.GONE);
            }
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every branch sets max 200 and progress 100, which puts the thumb at the midpoint. The first
     * visible button in the order solid, gradient, image, texture, pattern wins. When none is
     * visible, the seek bar is left untouched.
     */
    public final void resetSeekBar() {

        if (solidColorButton.getVisibility() == View.VISIBLE) {
            intensitySeekBar.setMax(200);
            intensitySeekBar.setProgress(100);
        } else if (gradientButton.getVisibility() == View.VISIBLE) {
            intensitySeekBar.setMax(200);
            intensitySeekBar.setProgress(100);
        } else if (imageButton.getVisibility() == View.VISIBLE) {
            intensitySeekBar.setMax(200);
            intensitySeekBar.setProgress(100);
        } else if (textureButton.getVisibility() == View.VISIBLE) {
            intensitySeekBar.setMax(200);
            intensitySeekBar.setProgress(100);
        } else if (patternButton.getVisibility() == View.VISIBLE) {
            intensitySeekBar.setMax(200);
            intensitySeekBar.setProgress(100);
        }


    }

    /**
     * Does nothing until sourceBitmap is set. It fits sourceBitmap into previewImage's current size, so it must run
     * after layout, and it sizes the transform container to match the canvas. After that it shows
     * progress, starts the timer and launches segmentation.
     */
    public final void processBackground() {
        // With no source image it returns before the progress bar, timer or segmentation start, so
        // nothing appears to happen.
        if (sourceBitmap == null) return;
        // Reads previewImage's current width and height, which are both 0 before the first layout
        // pass.
        workingBitmap = BitmapHelper.fitBitmapInside(sourceBitmap, previewImage.getWidth(), previewImage.getHeight());
        // These params are a LinearLayout type, so they only fit if previewContainer's parent is a
        // LinearLayout.
        previewContainer.setLayoutParams(new LinearLayout.LayoutParams(canvasImage.getWidth(), canvasImage.getHeight()));
        ProgressBar progressBar = findViewById(R.id.processProgressbar);
        progressBar.setVisibility(View.VISIBLE);

        // The timer and the segmentation task are both given the same progress bar.
        ProgressCountDownTimer countDownTimer = new ProgressCountDownTimer(this, progressBar,0);
        countDownTimer.start();
        new SegmentTask(new MultiTypeHandler(this, 25), this, progressBar).execute();
    }


    /**
     * INVISIBLE hides the views but keeps their space, so the layout does not shift. With all five
     * hidden, resetSeekBar and applyFilter both fall through without doing anything.
     */
    public final void hideFilterViews() {
        solidColorButton.setVisibility(View.INVISIBLE);
        gradientButton.setVisibility(View.INVISIBLE);
        textureButton.setVisibility(View.INVISIBLE);
        patternButton.setVisibility(View.INVISIBLE);
        imageButton.setVisibility(View.INVISIBLE);

    }
    /**
     * Bakes the current on-screen look into a plain bitmap. It captures the view while its color
     * filter is still applied, then clears the filter and shows the capture, so the effect stays
     * without being applied twice. Swapping the capture and the clearing would lose the effect.
     * The intensity bar is hidden afterward. If none of the five buttons is visible, nothing
     * changes.
     */
    public final void applyFilter() {

        if (solidColorButton.getVisibility() == View.VISIBLE) {
            Bitmap mainBitmap = captureView(previewImage);
            previewImage.setColorFilter(null);
            previewImage.setImageBitmap(mainBitmap);
            intensitySeekBar.setVisibility(View.GONE);
        } else if (gradientButton.getVisibility() == View.VISIBLE) {
            Bitmap mainBitmap = captureView(previewImage);
            previewImage.setColorFilter(null);
            previewImage.setImageBitmap(mainBitmap);
            intensitySeekBar.setVisibility(View.GONE);
        } else if (imageButton.getVisibility() == View.VISIBLE) {
            Bitmap mainBitmap = captureView(previewImage);
            previewImage.setColorFilter(null);
            previewImage.setImageBitmap(mainBitmap);
            intensitySeekBar.setVisibility(View.GONE);
        } else if (textureButton.getVisibility() == View.VISIBLE) {
            Bitmap mainBitmap = captureView(previewImage);
            previewImage.setColorFilter(null);
            previewImage.setImageBitmap(mainBitmap);
            intensitySeekBar.setVisibility(View.GONE);
        } else if (patternButton.getVisibility() == View.VISIBLE) {
            Bitmap mainBitmap = captureView(previewImage);
            previewImage.setColorFilter(null);
            previewImage.setImageBitmap(mainBitmap);
            intensitySeekBar.setVisibility(View.GONE);
        }


    }



    // Renders the view's current content into a new bitmap, or null on failure
    public static Bitmap captureView(ImageView imageView) {
        try {
            imageView.setDrawingCacheEnabled(true);
            imageView.buildDrawingCache();
            // The copy has to be made before destroyDrawingCache frees the cache bitmap. If the
            // view has zero width or height, getDrawingCache can return null, and createBitmap
            // then throws, which the catch turns into a null result.
            Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
            imageView.destroyDrawingCache();
            imageView.setDrawingCacheEnabled(false);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

}
