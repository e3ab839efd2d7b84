/*
 * Sets up a drip-effect editor screen whose image sits in three stacked drip views inside one
 * frame layout. onCreate binds the views and sends two requests to the same server URL, each with
 * its own load callback, error handler and final argument (4 or 5). It also fills a horizontal
 * color palette, attaches the tab and action click listeners, and schedules two DelayedEditorTask
 * variants. processSourceImage scales the static sourceBitmap and hands it to a SegmentTask.
 * onActivityResult takes a finished image back through the static resultBitmap, which
 * Activity_ErasePhoto fills when it was opened with "openFromDrip".
 */
package belnonor.galdatia.PhotoEditor.Activity;

import app.events.ApiParamsRequest;
import app.events.HideFrameTask;

import config.ServerConfig;

import app.editor.actions.DripActionClickListener;
import app.editor.actions.DripBackgroundLoadCallback;
import app.editor.actions.DripEffectsLoadCallback;
import app.editor.actions.DripFirstTabListener;
import app.editor.actions.DripSecondTabListener;
import app.editor.actions.DripThirdTabListener;
import app.editor.actions.ProgressCountDownTimer;
import app.editor.actions.DelayedEditorTask;
import app.editor.actions.BackPressClickListener;
import app.editor.actions.StartTaskClickListener;

import app.editor.panels.EditorCallback;
import app.editor.panels.ColorOption;
import app.editor.panels.EditorOptionAdapter;

import app.effects.BitmapHelper;
import app.effects.SegmentTask;
import app.effects.CustomTouchListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import belnonor.galdatia.R;
import belnonor.galdatia.Ads.ads.bannerAds.BannerAdView;
import belnonor.galdatia.FreeStyle.Activity.BaseActivity;
import belnonor.galdatia.PhotoEditor.Class.Class_DripFrameLayout;
import belnonor.galdatia.PhotoEditor.Class.Class_PolishDripView;

import app.galdatia.util.MultiTypeHandler;

import logging.ErrorLogger;

import network.RequestManager;

import requests.HttpRequestQueue;

import callbacks.RequestErrorHandler;

import ads.AdManager;

public class Activity_DripEditor extends BaseActivity implements EditorCallback {
    public ImageView undoButton;
    public ImageView redoButton;
    public ImageView saveButton;
    public RecyclerView stickerRecycler;
    public RecyclerView colorRecycler;
    public RecyclerView textureRecycler;
    /**
     * Static, so the bitmap to edit outlives this instance; processSourceImage reads it and does
     * nothing while it is null.
     */
    public static Bitmap sourceBitmap; // to edit bitmap
    public int currentIndex = 0;
    /**
     * Static hand-off slot: Activity_ErasePhoto assigns it before returning RESULT_OK, and
     * onActivityResult reads it.
     */
    public static Bitmap resultBitmap;
    public Bitmap editedBitmap;
    public Bitmap scaledBitmap;
    public Class_PolishDripView topDripView;
    public Class_PolishDripView middleDripView;
    public Class_PolishDripView bottomDripView;
    public Class_DripFrameLayout dripFrame;
    /**
     * Filled in onCreate with the keys "background_1" to "background_30", in that order.
     */
    public final ArrayList<String> backgroundNames = new ArrayList<>();
    public static final ArrayList cachedThumbnails = new ArrayList<>();
    public static final ArrayList cachedPreviews = new ArrayList<>();
    public boolean firstLaunch = true;

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_drip_editor);

        this.bottomDripView = findViewById(R.id.layPngChange3);
        this.middleDripView =  findViewById(R.id.layPngChange2);
        this.topDripView =  findViewById(R.id.layPngChange1);
        this.dripFrame  = findViewById(R.id.layMain);
        this.saveButton =  findViewById(R.id.ivSave);
        this.undoButton = findViewById(R.id.ivUndo);
        this.redoButton =  findViewById(R.id.ivRedo);

        TextView selectedTool = findViewById(R.id.textSelect);
        selectedTool.setSelected(true);
        ((LinearLayout) findViewById(R.id.lay_addnew_sticker)).setVisibility(View.VISIBLE);
        // Both requests use the same URL and differ in callback, error handler and last argument
        // (4 for effects, 5 for backgrounds); each callback holds this activity so it can fill the
        // screen when its response arrives.
        HttpRequestQueue requestQueue = RequestManager.getRequestQueue(this);
        String url = ServerConfig.apiUrl;
        DripEffectsLoadCallback effectsCallback = new DripEffectsLoadCallback(this);
        RequestErrorHandler errorHandler = new RequestErrorHandler(10);
        requestQueue.add(new ApiParamsRequest(1, url, effectsCallback, errorHandler, 4));
        HttpRequestQueue requestQueue2 = RequestManager.getRequestQueue(this);
        DripBackgroundLoadCallback backgroundCallback = new DripBackgroundLoadCallback(this);
        ErrorLogger errorLogger = new ErrorLogger(11);
        requestQueue2.add(new ApiParamsRequest(1, url, backgroundCallback, errorLogger, 5));
        // Only the bottom and middle drip views get a custom touch listener; the top view keeps
        // its default touch handling.
        this.bottomDripView.setOnTouchListenerCustom(new CustomTouchListener());
        this.middleDripView.setOnTouchListenerCustom(new CustomTouchListener());
        // Variant 0 runs about one second after onCreate, on the main thread's handler.
        new Handler().postDelayed(new DelayedEditorTask(this, 0), 1000L);
        findViewById(R.id.lay_revert_sticker).setOnClickListener(new BackPressClickListener(this));
        findViewById(R.id.ivSaveLay).setOnClickListener(new StartTaskClickListener(this));
        // Gives exactly 30 names, numbered from 1, not from 0.
        for (int i = 1; i <= 30; i++) {
            String key = "background_" + i;
            backgroundNames.add(key);
        }
        this.colorRecycler = findViewById(R.id.list_color);
        colorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView colorList = this.colorRecycler;
        // The adapter gets this activity as its editor callback, so choosing a swatch reports back
        // through the EditorCallback interface.
        EditorOptionAdapter adapter = new EditorOptionAdapter(0);
        adapter.items = new ArrayList<>();
        adapter.editor = this;
        ArrayList<String> colors = BitmapHelper.getColorPalette();
        // The last two palette entries are left out: a 10-entry palette gives swatches for indices
        // 0 to 7. With fewer than three entries the bound is 0 or less and the list stays empty.
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        for (int i = 0; i < colors.size() - 2; i++) {
            ArrayList<ColorOption> items = adapter.items;
            String colorHex = colors.get(i);
            int parsedColor = Color.parseColor(colorHex);
            ColorOption option = new ColorOption();
            option.color = parsedColor;
            option.isColor = true;
            items.add(option);
        }
        colorList.setAdapter(adapter);
        this.textureRecycler = findViewById(R.id.list_texture);
        textureRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.stickerRecycler = findViewById(R.id.list_sticker);
        stickerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Posting to middleDripView runs variant 1 on the UI thread after onCreate has returned,
        // not inside it.
        middleDripView.post(new DelayedEditorTask(this, 1));
        saveButton.setOnClickListener(new DripFirstTabListener(this));
        redoButton.setOnClickListener(new DripSecondTabListener(this));
        findViewById(R.id.ivDone).setOnClickListener(new DripActionClickListener(this));
        undoButton.setOnClickListener(new DripThirdTabListener(this));
        FrameLayout bannerFrame = findViewById(R.id.adView_main);
        // The banner loads only when the network is available and the fallback ad unit id is
        // non-empty. In every other case the frame is set to GONE. Each branch returns, so nothing
        // may be added after this block.
        if (AdManager.isNetworkAvailable(this)) {
            if (!AdManager.adUnitIdFallback.isEmpty()) {
                BannerAdView bannerAdView = findViewById(R.id.bannerAdView);
                String adUnitIdFallback = AdManager.adUnitIdFallback;
                HideFrameTask hideFrameTask = new HideFrameTask(bannerFrame, 3);
                bannerAdView.loadBannerAd(this, adUnitIdFallback, hideFrameTask);
                return;
            }
            bannerFrame.setVisibility(View.GONE);
            return;
        }
        bannerFrame.setVisibility(View.GONE);
    }


    // Scales the source bitmap down and processes it in the background while a progress bar is shown
    public static void processSourceImage(Activity_DripEditor editor) {
        // When sourceBitmap is null the method does nothing: no progress bar, timer or
        // segmentation. Otherwise the image is fitted inside 1024 x 1024, and the timer and the
        // SegmentTask share the same progress bar.
        if (sourceBitmap != null) {
            editor.scaledBitmap = BitmapHelper.fitBitmapInside(sourceBitmap, 1024, 1024);
            ProgressBar progressBar = editor.findViewById(R.id.cutoutProgress);
            progressBar.setVisibility(View.VISIBLE);
            new ProgressCountDownTimer(editor, progressBar, 1).start();
            new SegmentTask(new MultiTypeHandler(editor, 26), editor, progressBar).execute();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the erase screen's result (request code 1024 with RESULT_OK) is handled. A null
        // resultBitmap leaves both editedBitmap and the middle view unchanged.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            if (resultBitmap != null) {
                editedBitmap = resultBitmap;
                middleDripView.setImageBitmap(resultBitmap);
            }

        }

    }
}
