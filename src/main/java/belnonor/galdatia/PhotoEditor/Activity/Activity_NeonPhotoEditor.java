/*
 * Shows a static source bitmap fitted into the preview area and starts a segmentation pass on it.
 * A progress bar is shared by a countdown timer and the segmentation task. Images move between
 * this activity and others through static fields: sourceBitmap must be set before processing can
 * start, and resultBitmap is taken in when request 1024 returns OK. onCreate binds the views and
 * wires the click and seek listeners. It also queues a server request whose reply goes to
 * NeonDataCallback, posts two NeonEditorRunnable tasks (one on previewImage, one a second later)
 * and fills the list of line names.
 */
package belnonor.galdatia.PhotoEditor.Activity;

import app.editor.listeners.EditorSeekBarListener;

import app.events.ApiParamsRequest;
import app.events.HideFrameTask;

import app.config.ServerConfig;

import app.editor.actions.NeonDataCallback;
import app.editor.actions.NeonEditorRunnable;
import app.editor.actions.NeonActionClickListener;
import app.editor.actions.NeonEditorBackListener;
import app.editor.actions.NeonTaskClickListener;
import app.editor.actions.ProgressCountDownTimer;

import app.effects.BitmapHelper;
import app.effects.SegmentTask;

import app.crop.VectorIcon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import belnonor.galdatia.R;
import belnonor.galdatia.Ads.ads.bannerAds.BannerAdView;
import belnonor.galdatia.FreeStyle.Activity.BaseActivity;

import app.callbacks.CacheMode;

import app.library.MultiTask;

import ads.loader.AdManager;

import app.network.RequestManager;

public class Activity_NeonPhotoEditor extends BaseActivity implements VectorIcon {

    /**
     * Static, so it is reachable without an instance and can outlive this activity; onDestroy
     * decides whether to clear it.
     */
    public static ImageView editorImageView;
    public static Bitmap resultBitmap;
    /**
     * Static input image. processSourceImage and update do nothing while it is null, and onCreate
     * copies the reference into originalBitmap.
     */
    public static Bitmap sourceBitmap;
    public ImageView previewImage;
    public RelativeLayout mainLayout;
    public Bitmap originalBitmap;
    public Bitmap currentBitmap;
    public Activity_NeonPhotoEditor self;
    public SeekBar seekBar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public int mode = 0;
    public int tickCount;
    public ImageView sideImageView;
    /**
     * Cleared by update the first time it starts processing. It stays true while sourceBitmap is
     * null, so a later call can still start.
     */
    public boolean firstLaunch = true;
    public ImageView previewView;
    /**
     * Number of line entries generated in onCreate; with the leading "none" the items list holds
     * lineCount + 1 = 31 names.
     */
    public final int lineCount = 30;
    public final ArrayList<String> items = new ArrayList<>();
    public final ArrayList categoryList = new ArrayList<>();

    /**
     * Fits sourceBitmap into the main preview, resizes the mainLayout to match and starts
     * segmentation. Does nothing while sourceBitmap is null, so it can be called before an image
     * has been supplied.
     */
    public static void processSourceImage(Activity_NeonPhotoEditor editor) {
        if (sourceBitmap == null) return;

        // fit into preview
        editor.originalBitmap = BitmapHelper.fitBitmapInside(
                sourceBitmap,
                editor.previewImage.getWidth(),
                editor.previewImage.getHeight()
        );

        // resize mainLayout
        editor.mainLayout.setLayoutParams(
                new LinearLayout.LayoutParams(
                        editor.originalBitmap.getWidth(),
                        editor.originalBitmap.getHeight()
                )
        );

        // The fitted bitmap is also shown on previewView, which is skipped when previewView is
        // null.
        if (editor.originalBitmap != null && editor.previewView != null) {
            editor.previewView.setImageBitmap(editor.originalBitmap);
        }

        // The progress bar is made visible here, and the same bar is then handed to both
        // ProgressCountDownTimer and SegmentTask. SegmentTask also gets the editor twice: once
        // wrapped in a MultiTask with code 27 and once directly.
        ProgressBar progressBar = editor.findViewById(R.id.pg_draw_caption_preview);
        progressBar.setVisibility(View.VISIBLE);
        new ProgressCountDownTimer(editor, progressBar, 2).start();

        new SegmentTask(new MultiTask((Object) editor, 27), editor, progressBar)
                .execute();
    }

    /**
     * Starts the processing on the first layout pass, once: the delayed start that follows finds
     * firstLaunch cleared.
     */
    public static void update(Activity_NeonPhotoEditor editor) {
        if (editor.firstLaunch && sourceBitmap != null) {
            editor.firstLaunch = false;
            processSourceImage(editor);
        }
    }

    /**
     * Decodes the file at path as ARGB_8888, and try-with-resources closes the stream before the
     * result returns. A missing or unreadable file lands in the catch and yields null after the
     * stack trace is printed. BitmapFactory also returns null for data it cannot decode, so
     * callers must check for null.
     */
    public static Bitmap decodeFile(String path) {
        try {
            File file = new File(path);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            try (FileInputStream in = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(in, null, opts);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            return null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1024 is handled, and only when the static resultBitmap has been filled;
        // otherwise the current image is kept.
        if (resultCode == RESULT_OK && requestCode == 1024 && resultBitmap != null) {
            // currentBitmap and resultBitmap now refer to the same object; no copy is made.
            currentBitmap = resultBitmap;
            previewImage.setImageBitmap(currentBitmap);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.neon_activity_photo_editor);

        mainLayout = findViewById(R.id.container);
        editorImageView = findViewById(R.id.ivImage);
        sideImageView = findViewById(R.id.img_side);
        previewView = findViewById(R.id.iv_watch_case);
        previewImage = findViewById(R.id.img_main);
        seekBar = findViewById(R.id.seekBar2);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);

        TextView titleView = findViewById(R.id.ic_title);
        titleView.setSelected(true);
        previewView.setRotationY(0.0f);
        // post queues the runnable on previewImage, so it runs later on the main thread rather
        // than during onCreate.
        previewImage.post(new NeonEditorRunnable(this, 0));
        seekBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 3));

        findViewById(R.id.img_color).setOnClickListener(new NeonActionClickListener(this));
        findViewById(R.id.img_back).setOnClickListener(new NeonEditorBackListener(this));
        findViewById(R.id.img_save).setOnClickListener(new NeonTaskClickListener(this));

        String serverUrl = ServerConfig.serverUrl;
        Context ctx = this;
        // Queued on the RequestManager singleton obtained with this activity as context; the reply
        // is handled by a NeonDataCallback bound to this activity.
        RequestManager.getInstance(ctx).addToRequestQueue(
                new ApiParamsRequest(
                        1,
                        serverUrl,
                        new NeonDataCallback(this),
                        new CacheMode(11),
                        6
                )
        );

        this.self = this;

        // Until the fitted copy is built, originalBitmap is the unscaled source, and it is null if
        // no source was set.
        originalBitmap = sourceBitmap;
        // A Handler built with no argument binds to the current thread's looper, here the main
        // thread, so this second runnable runs there about 1000 ms later.
        new Handler().postDelayed(new NeonEditorRunnable(this, 1), 1000L);

        // Index 0 is "none" and index i holds "line_i", so index 30 is "line_30".
        items.add("none");
        for (int i = 1; i <= lineCount; i++) {
            items.add("line_" + i);
        }

        FrameLayout adContainer = findViewById(R.id.adTemplateContainer);
        // The banner loads only when the network is available and a fallback ad unit id is set. In
        // both other cases the container is set to GONE, so it takes no space.
        if (AdManager.isNetworkAvailable(this)) {
            if (!AdManager.adUnitIdFallback.isEmpty()) {
                BannerAdView bannerAdView = findViewById(R.id.bannerAdView);
                String adUnitId = AdManager.adUnitIdFallback;
                HideFrameTask task = new HideFrameTask(adContainer, 5);
                bannerAdView.loadBannerAd(this, adUnitId, task);
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compares references with the view in this activity's own layout. Only this instance's
        // view is cleared; a reference set by a newer instance is left in place.
        if (editorImageView != null && editorImageView == findViewById(R.id.ivImage)) {
            editorImageView = null;
        }
    }

}
