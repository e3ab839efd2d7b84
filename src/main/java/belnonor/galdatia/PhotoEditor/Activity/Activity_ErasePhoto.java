/*
 * Drives a brush screen that edits an EraseView and returns the trimmed result to whichever editor
 * opened it. onCreate binds the views, routes every button to onClick, connects five seek bars to
 * ErasePhotoSeekListener variants 0 to 4, and measures the screen for texture previews. onClick
 * sets the EraseView mode (0 to 4) and calls updateModeControls to show the matching slider panel.
 * A texture button cycles six tiled backgrounds. Apply and save run on worker threads behind
 * blocking dialogs. Done crops and scales the final bitmap and stores it in a static field of the
 * caller chosen by the "openFrom" extra. Static fields such as cachedBitmap and textureIndex are
 * shared between instances, so onCreate and onDestroy reset them.
 */
package belnonor.galdatia.PhotoEditor.Activity;

import app.tasks.TaskRunner;

import app.events.HideFrameTask;

import app.editor.actions.ErasePhotoRunnable;
import app.editor.actions.ErasePhotoSeekListener;

import app.effects.BitmapHelper;
import app.effects.EraseView;
import app.effects.DragTouchListener;
import app.effects.BrushShaderFactory;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import belnonor.galdatia.R;
import belnonor.galdatia.Ads.ads.bannerAds.BannerAdView;
import belnonor.galdatia.FreeStyle.Activity.BaseActivity;

import ads.AdManager;

public class Activity_ErasePhoto extends BaseActivity implements View.OnClickListener {

    /**
     * The three slider panels are mutually exclusive: A holds blurBar (modes 1 and 4), B holds
     * sizeBar (mode 2) and C holds opacityBar (mode 3). Mode 0 hides all of them.
     */
    public LinearLayout sliderPanelB;
    public LinearLayout sliderPanelA;
    public LinearLayout sliderPanelC;

    public RelativeLayout undoLayout;
    public boolean isProcessing = true;
    public RelativeLayout redoLayout;
    public SeekBar blurBar;

    public SeekBar sizeBar;
    public RelativeLayout modeLayout0;
    public RelativeLayout previewContainer;
    public ImageView saveButton;
    public SeekBar opacityBar;
    public RelativeLayout modeLayout1;
    public RelativeLayout modeLayout2;
    /**
     * Height of the texture preview: screen height minus 120dp, set in onCreate.
     */
    public int canvasHeight;
    public RelativeLayout textureLayout;
    /**
     * Static, so onDestroy recycles it and nulls it; a later instance then never finds a recycled
     * bitmap here.
     */
    public static Bitmap cachedBitmap;

    /**
     * Done writes the trimmed result here and then copies the reference into the calling editor's
     * own static resultBitmap.
     */
    public static Bitmap resultBitmap;
    public ImageView applyButton;
    public RelativeLayout modeLayout3;
    public Bitmap originalBitmap;
    public RelativeLayout modeLayout4;
    /**
     * Position in the six-texture cycle, from 1 to 6. It is static, so onCreate resets it to 1.
     */
    public static int textureIndex = 1;
    public RelativeLayout modeLayout5;
    public TextView eraseLabel;
    public EraseView eraseView;
    public TextView restoreLabel;
    public TextView spacingLabel;
    public TextView sizeLabel;
    public TextView opacityLabel;
    public TextView hardnessLabel;
    public ImageView backButton;
    /**
     * Done scales its result to exactly targetWidth x targetHeight, so these must be positive
     * before Done runs on a non-null bitmap.
     */
    public static int targetHeight;
    public static int targetWidth;
    public static BitmapShader brushShader;
    public ImageView textureIcon;
    public ImageView previewIcon;
    public ImageView previewImage;
    public boolean isSaving = false;
    public ImageView mode2Icon;
    public ImageView mode3Icon;
    public ImageView mode1Icon;
    public ImageView mode4Icon;
    public ImageView mode0Icon;
    public SeekBar radiusBar;
    /**
     * Value of the "openFrom" intent extra. Done calls equalsIgnoreCase on it, so a null here
     * throws NullPointerException once a non-null result reaches the routing step.
     */
    public String openFromSource;
    public SeekBar spacingBar;
    public TextView doneText;
    public TextView hardnessTitle;
    public TextView textureTitle;
    public TextView spacingTitle;
    public TextView opacityTitle;
    public TextView sizeTitle;
    /**
     * Width used for the tiled texture preview, taken from the display metrics in onCreate.
     */
    public int screenWidth;

    @Override
    public void onClick(View view) {

        // While eraseView is null, every click except back only shows a "try again later" toast,
        // because each other branch uses eraseView.
        if (this.eraseView == null && view.getId() != R.id.iv_back) {
            Toast.makeText(this, getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
            return;
        }

        switch (view.getId()) {
            // Apply (variant 1) and save (variant 2) run off the UI thread; each gets its
            // non-cancelable indeterminate dialog, which blocks input until that dialog is
            // dismissed.
            case R.id.ivApply /* 2131296768 */:
                ProgressDialog applyDialog = ProgressDialog.show(this, "", getString(R.string.applying)+ "...", true);
                applyDialog.setCancelable(false);
                new Thread(new ErasePhotoRunnable(this, applyDialog, 1)).start();
                return;
            case R.id.ivSaveErase /* 2131296782 */:
                ProgressDialog saveDialog = ProgressDialog.show(this, "", getString(R.string.saving)+ "...", true);
                saveDialog.setCancelable(false);
                new Thread(new ErasePhotoRunnable(this, saveDialog, 2)).start();
                return;
            // Undo passes true and redo passes false to the same EraseView method. Both buttons
            // then stop any animation running on them.
            case R.id.lay_undo /* 2131296848 */:
                this.eraseView.undoOrRedo(true);
                this.undoLayout.clearAnimation();
                this.redoLayout.clearAnimation();
                return;
            case R.id.lay_redo /* 2131297041 */:
                this.eraseView.undoOrRedo(false);
                this.undoLayout.clearAnimation();
                this.redoLayout.clearAnimation();
                return;
            // R.id.modeLayout4 selects EraseView mode 2 with the size slider. Like every drawing
            // mode, it turns touch back on for eraseView and removes any pan listener left on
            // previewContainer by mode 0.
            case R.id.modeLayout4 /* 2131297113 */:
                this.mode2Icon.setVisibility(View.VISIBLE);
                this.mode3Icon.setVisibility(View.GONE);

                this.mode1Icon.setVisibility(View.GONE);
                this.textureIcon.setVisibility(View.GONE);
                this.mode4Icon.setVisibility(View.GONE);
                this.mode0Icon.setVisibility(View.GONE);
                updateModeControls(R.id.modeLayout4);
                this.eraseView.setTouchEnabled(true);
                this.previewContainer.setOnTouchListener(null);
                this.eraseView.setMODE(2);
                this.eraseView.invalidate();
                return;
            // Cycles the background texture without changing the EraseView mode or the slider
            // panels. Each tap tiles one drawable over screenWidth x canvasHeight into
            // previewImage, passes that drawable to applyPattern, and moves to the next index.
            // Example: index 3 shows dots_20 and becomes 4, and index 6 shows canvas_clean and
            // wraps to 1. The old image is cleared before the new tiled bitmap is built.
            case R.id.modeLayout6 /* 2131297114 */:
                this.textureIcon.setVisibility(View.VISIBLE);
                this.mode2Icon.setVisibility(View.GONE);
                this.mode3Icon.setVisibility(View.GONE);

                this.mode1Icon.setVisibility(View.GONE);
                this.mode4Icon.setVisibility(View.GONE);
                this.mode0Icon.setVisibility(View.GONE);

                if (textureIndex == 1) {
                    textureIndex++;
                    this.previewImage.setImageBitmap(null);
                    this.previewImage.setImageBitmap(BitmapHelper.createTiledBitmap(this, R.drawable.canvas_bg, this.screenWidth, this.canvasHeight));
                    BitmapHelper.applyPattern(this, R.drawable.canvas_bg);
                } else if (textureIndex == 2) {
                    textureIndex++;
                    this.previewImage.setImageBitmap(null);
                    this.previewImage.setImageBitmap(BitmapHelper.createTiledBitmap(this, R.drawable.canvas_checkers, this.screenWidth, this.canvasHeight));
                    BitmapHelper.applyPattern(this, R.drawable.canvas_checkers);
                } else if (textureIndex == 3) {
                    textureIndex++;
                    this.previewImage.setImageBitmap(null);
                    this.previewImage.setImageBitmap(BitmapHelper.createTiledBitmap(this, R.drawable.dots_20, this.screenWidth, this.canvasHeight));
                    BitmapHelper.applyPattern(this, R.drawable.dots_20);
                } else if (textureIndex == 4) {
                    textureIndex++;
                    this.previewImage.setImageBitmap(null);
                    this.previewImage.setImageBitmap(BitmapHelper.createTiledBitmap(this, R.drawable.lines_45, this.screenWidth, this.canvasHeight));
                    BitmapHelper.applyPattern(this, R.drawable.lines_45);
                } else if (textureIndex == 5) {
                    textureIndex++;
                    this.previewImage.setImageBitmap(null);
                    this.previewImage.setImageBitmap(BitmapHelper.createTiledBitmap(this, R.drawable.lines_20, this.screenWidth, this.canvasHeight));
                    BitmapHelper.applyPattern(this, R.drawable.lines_20);
                } else if (textureIndex == 6) {
                    textureIndex = 1;
                    this.previewImage.setImageBitmap(null);
                    this.previewImage.setImageBitmap(BitmapHelper.createTiledBitmap(this, R.drawable.canvas_clean, this.screenWidth, this.canvasHeight));
                    BitmapHelper.applyPattern(this, R.drawable.canvas_clean);
                }
                return;
            // R.id.modeLayout5 selects EraseView mode 1 with the blur slider in panel A.
            case R.id.modeLayout5 /* 2131297117 */:
                this.mode1Icon.setVisibility(View.VISIBLE);

                this.textureIcon.setVisibility(View.GONE);
                this.mode2Icon.setVisibility(View.GONE);
                this.mode3Icon.setVisibility(View.GONE);
                this.mode4Icon.setVisibility(View.GONE);
                this.mode0Icon.setVisibility(View.GONE);
                updateModeControls(R.id.modeLayout5);

                this.eraseView.setTouchEnabled(true);
                this.previewContainer.setOnTouchListener(null);
                this.eraseView.setMODE(1);
                this.eraseView.invalidate();
                return;
            // R.id.modeLayout8 selects EraseView mode 3 with the opacity slider in panel C.
            case R.id.modeLayout8 /* 2131297118 */:
                this.mode3Icon.setVisibility(View.VISIBLE);

                this.mode1Icon.setVisibility(View.GONE);
                this.textureIcon.setVisibility(View.GONE);
                this.mode2Icon.setVisibility(View.GONE);
                this.mode4Icon.setVisibility(View.GONE);
                this.mode0Icon.setVisibility(View.GONE);
                updateModeControls(R.id.modeLayout8);
                this.eraseView.setTouchEnabled(true);
                this.previewContainer.setOnTouchListener(null);
                this.eraseView.setMODE(3);
                this.eraseView.invalidate();
                return;
            // R.id.modeLayout9 selects EraseView mode 4; it shares panel A and blurBar with mode
            // 1.
            case R.id.modeLayout9 /* 2131297120 */:
                this.mode4Icon.setVisibility(View.VISIBLE);
                this.mode3Icon.setVisibility(View.GONE);

                this.mode1Icon.setVisibility(View.GONE);
                this.textureIcon.setVisibility(View.GONE);
                this.mode2Icon.setVisibility(View.GONE);
                this.mode0Icon.setVisibility(View.GONE);
                updateModeControls(R.id.modeLayout9);
                this.eraseView.setTouchEnabled(true);
                this.previewContainer.setOnTouchListener(null);
                this.eraseView.setMODE(4);
                this.eraseView.invalidate();
                return;
            // Pan mode. eraseView stops taking touches, and a DragTouchListener on previewContainer
            // handles gestures instead. All slider panels are hidden.
            case R.id.modeLayout_0 /* 2131297122 */:
                this.mode0Icon.setVisibility(View.VISIBLE);
                this.mode4Icon.setVisibility(View.GONE);
                this.mode3Icon.setVisibility(View.GONE);
                this.mode1Icon.setVisibility(View.GONE);
                this.textureIcon.setVisibility(View.GONE);
                this.mode2Icon.setVisibility(View.GONE);
                this.eraseView.setTouchEnabled(false);
                View view2 = this.previewContainer;
                // A new listener is built on every tap, so no pointer id or gesture state carries
                // over from an earlier pan session. Its fields are set directly before it is
                // attached.
                DragTouchListener dragTouchListener = new DragTouchListener();
                dragTouchListener.activePointerId = -1;
                dragTouchListener.gestureState = new BrushShaderFactory(new BitmapHelper(dragTouchListener));
                dragTouchListener.offsetX = 8.0f;
                dragTouchListener.offsetY = 0.5f;
                view2.setOnTouchListener(dragTouchListener);
                updateModeControls(R.id.modeLayout_0);
                this.eraseView.setMODE(0);
                this.eraseView.invalidate();
                return;
            case R.id.tvDone /* 2131296413 */:
                this.doneText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.click_anim));
                this.mode0Icon.setVisibility(View.GONE);
                this.mode4Icon.setVisibility(View.GONE);
                this.mode3Icon.setVisibility(View.GONE);
                this.mode1Icon.setVisibility(View.GONE);
                this.textureIcon.setVisibility(View.GONE);
                this.mode2Icon.setVisibility(View.GONE);
                // When EraseView returns null, the screen finishes without calling setResult, so
                // the caller gets the default RESULT_CANCELED.
                resultBitmap = this.eraseView.getFinalBitmap();
                Bitmap tempResult = resultBitmap;
                if (tempResult != null) {
                    try {
                        // Margin trim: the bitmap is fitted to the target size plus 42dp of margin
                        // on each side, the margin is cropped off, and the rest is rescaled to the
                        // exact target. Example: target 1000 x 800 at density 3 gives padding 126,
                        // bounds of 1252 x 1052, and a crop that starts at (126, 126) and leaves
                        // 1000 x 800 when scaleToBounds fills those bounds. applyMask then
                        // combines the result with originalBitmap.
                        int padding = BitmapHelper.dipToPxFloat(this, 42.0f);
                        resultBitmap = BitmapHelper.scaleToBounds(tempResult, (targetWidth + padding) + padding, (targetHeight + padding) + padding);
                        resultBitmap = Bitmap.createBitmap(resultBitmap, padding, padding, resultBitmap.getWidth() - (padding + padding), resultBitmap.getHeight() - (padding + padding));
                        resultBitmap = Bitmap.createScaledBitmap(resultBitmap, targetWidth, targetHeight, true);
                        resultBitmap = BitmapHelper.applyMask(this.originalBitmap, resultBitmap);
                        // Only "openFromNeon", "openFromDrip" and "openFromBG" store the result in
                        // a caller's static field. "openFromWing", or any other value, stores
                        // nothing but still returns RESULT_OK.
                        if (openFromSource.equalsIgnoreCase("openFromNeon")) {
                            Activity_NeonPhotoEditor.resultBitmap = resultBitmap;
                        } else if (this.openFromSource.equalsIgnoreCase("openFromDrip")) {
                            Activity_DripEditor.resultBitmap = resultBitmap;
                        } else if (!this.openFromSource.equalsIgnoreCase("openFromWing") && this.openFromSource.equalsIgnoreCase("openFromBG")) {
                            Activity_BackgroundChanger.resultBitmap = resultBitmap;
                        }
                        setResult(RESULT_OK);
                        finish();
                        return;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        resultBitmap = null;
                        Toast.makeText(this, getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                finish();
                return;
            case R.id.iv_back /* 2131296417 */:
                this.backButton.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.click_anim));
                onBackPressed();
                return;
            default:
                return;
        }
    }

    /**
     * Sets the chosen slider to the EraseView offset plus 150 (offset 0 gives progress 150) and
     * shows only its panel. The checks are independent, but the ids differ, so at most one branch
     * runs. Any other id, such as the texture button, leaves the panels as they are.
     */
    public final void updateModeControls(int i) {
        if (i == R.id.modeLayout5) {
            this.blurBar.setProgress(this.eraseView.getOffset() + 150);
            this.sliderPanelA.setVisibility(View.VISIBLE);
            this.sliderPanelB.setVisibility(View.GONE);
            this.sliderPanelC.setVisibility(View.GONE);
        }
        if (i == R.id.modeLayout4) {
            this.sizeBar.setProgress(this.eraseView.getOffset() + 150);
            this.sliderPanelA.setVisibility(View.GONE);
            this.sliderPanelB.setVisibility(View.VISIBLE);
            this.sliderPanelC.setVisibility(View.GONE);
        }
        if (i == R.id.modeLayout8) {
            this.opacityBar.setProgress(this.eraseView.getOffset() + 150);
            this.sliderPanelA.setVisibility(View.GONE);
            this.sliderPanelB.setVisibility(View.GONE);
            this.sliderPanelC.setVisibility(View.VISIBLE);
        }
        if (i == R.id.modeLayout9) {
            this.blurBar.setProgress(this.eraseView.getOffset() + 150);
            this.sliderPanelA.setVisibility(View.VISIBLE);
            this.sliderPanelB.setVisibility(View.GONE);
            this.sliderPanelC.setVisibility(View.GONE);
        }
        if (i == R.id.modeLayout_0) {
            this.sliderPanelA.setVisibility(View.GONE);
            this.sliderPanelB.setVisibility(View.GONE);
            this.sliderPanelC.setVisibility(View.GONE);
        }
    }


    /**
     * Binds views and listeners, measures the screen and starts delayed setup. The save and apply
     * buttons begin disabled.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_erase_photo);
        this.mode2Icon = (ImageView) findViewById(R.id.iv_mode4);
        this.mode3Icon = (ImageView) findViewById(R.id.iv_mode7);
        this.mode1Icon = (ImageView) findViewById(R.id.iv_mode5);
        this.textureIcon = (ImageView) findViewById(R.id.iv_mode6);
        this.mode4Icon = (ImageView) findViewById(R.id.iv_mode9);
        this.mode0Icon = (ImageView) findViewById(R.id.iv_mode_0);
        this.eraseLabel = (TextView) findViewById(R.id.tv_erase);
        this.restoreLabel = (TextView) findViewById(R.id.tv_restore);
        this.opacityTitle = (TextView) findViewById(R.id.tvOpacity2);
        this.sizeTitle = (TextView) findViewById(R.id.tvsize);
        this.hardnessTitle = (TextView) findViewById(R.id.tvHardness2);
        this.textureTitle = (TextView) findViewById(R.id.tvTexture);
        this.spacingTitle = (TextView) findViewById(R.id.tvSpacing2);
        this.eraseLabel.setSelected(true);
        this.restoreLabel.setSelected(true);
        this.sizeTitle.setSelected(true);
        this.opacityTitle.setSelected(true);
        this.hardnessTitle.setSelected(true);
        this.spacingTitle.setSelected(true);
        this.textureTitle.setSelected(true);
        this.openFromSource = getIntent().getStringExtra("openFrom");
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_down);
        // onClick switches on R.id values, not on these fields, so a field's number need not match
        // its id (modeLayout2 holds R.id.modeLayout4).
        this.modeLayout5 = (RelativeLayout) findViewById(R.id.modeLayout7);
        this.modeLayout2 = (RelativeLayout) findViewById(R.id.modeLayout4);
        this.modeLayout1 = (RelativeLayout) findViewById(R.id.modeLayout5);
        this.modeLayout4 = (RelativeLayout) findViewById(R.id.modeLayout9);
        this.modeLayout3 = (RelativeLayout) findViewById(R.id.modeLayout8);
        this.modeLayout0 = (RelativeLayout) findViewById(R.id.modeLayout_0);
        this.previewContainer = (RelativeLayout) findViewById(R.id.layFull);
        this.sliderPanelB = (LinearLayout) findViewById(R.id.laySeekbar);
        this.sliderPanelA = (LinearLayout) findViewById(R.id.laySeekbar_2);
        this.sliderPanelC = (LinearLayout) findViewById(R.id.laySeekbar_3);
        this.undoLayout = (RelativeLayout) findViewById(R.id.lay_undo);
        this.redoLayout = (RelativeLayout) findViewById(R.id.lay_redo);
        this.saveButton = (ImageView) findViewById(R.id.ivSaveErase);
        this.applyButton = (ImageView) findViewById(R.id.ivApply);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.doneText = (TextView) findViewById(R.id.tvDone);
        this.doneText.setSelected(true);
        this.textureLayout = (RelativeLayout) findViewById(R.id.modeLayout6);
        this.previewImage = (ImageView) findViewById(R.id.ivImage);
        this.spacingLabel = (TextView) findViewById(R.id.tvValue_1);
        this.sizeLabel = (TextView) findViewById(R.id.tvValue_2);
        this.hardnessLabel = (TextView) findViewById(R.id.tvValue_3);
        this.opacityLabel = (TextView) findViewById(R.id.tvValue_4);
        this.backButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.applyButton.setOnClickListener(this);
        this.saveButton.setEnabled(false);
        this.applyButton.setEnabled(false);
        this.doneText.setOnClickListener(this);
        this.textureLayout.setOnClickListener(this);
        this.modeLayout1.setOnClickListener(this);
        this.modeLayout2.setOnClickListener(this);
        this.modeLayout3.setOnClickListener(this);
        this.modeLayout0.setOnClickListener(this);
        this.modeLayout4.setOnClickListener(this);
        this.undoLayout.setOnClickListener(this);
        this.redoLayout.setOnClickListener(this);
        // Listener variants: 0 blur, 1 size, 2 opacity, 3 radius, 4 spacing. The variant number
        // picks which setting a bar changes.
        this.blurBar = (SeekBar) findViewById(R.id.seekBar_1);
        this.sizeBar = (SeekBar) findViewById(R.id.seekBar_2);
        this.opacityBar = (SeekBar) findViewById(R.id.seekBar_4);
        this.blurBar.setOnSeekBarChangeListener(new ErasePhotoSeekListener(this, 0));
        this.sizeBar.setOnSeekBarChangeListener(new ErasePhotoSeekListener(this, 1));
        this.opacityBar.setOnSeekBarChangeListener(new ErasePhotoSeekListener(this, 2));
        this.radiusBar = (SeekBar) findViewById(R.id.seekBar_3);
        this.radiusBar.setOnSeekBarChangeListener(new ErasePhotoSeekListener(this, 3));
        this.spacingBar = (SeekBar) findViewById(R.id.seekBar_5);
        this.spacingBar.setOnSeekBarChangeListener(new ErasePhotoSeekListener(this, 4));
        this.isProcessing = false;
        // Example: a 2400 px tall display at density 3 gives canvasHeight = 2400 - 360 = 2040.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        this.canvasHeight = i - BitmapHelper.dipToPxFloat(this, 120.0f);
        // Resetting the static index makes each new screen start the cycle at canvas_bg.
        textureIndex = 1;
        // Runs TaskRunner variant 12 about one second after onCreate, through previewContainer's
        // message queue.
        this.previewContainer.postDelayed(new TaskRunner(this, 12), 1000);
        FrameLayout bannerContainer = findViewById(R.id.adView_main);
        // Uses the same banner rule as the drip editor: it loads only with network and a non-empty
        // fallback unit id, and otherwise the container is hidden.
        if (AdManager.isNetworkAvailable(this)) {
            if (!AdManager.adUnitIdFallback.isEmpty()) {
                BannerAdView bannerAdView = findViewById(R.id.bannerAdView);
                String adUnitIdFallback = AdManager.adUnitIdFallback;
                HideFrameTask callback = new HideFrameTask(bannerContainer, 4);
                bannerAdView.loadBannerAd(this, adUnitIdFallback, callback);
            } else {
                bannerContainer.setVisibility(View.GONE);
            }
        } else {
            bannerContainer.setVisibility(View.GONE);
        }

    }



    @Override
    public final void onDestroy() {


        // Clears the shared static bitmap before this instance goes away.
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        try {
            // Dismisses EraseView's dialog if it is still showing, so it does not outlive the
            // window. The NullPointerException catch covers an eraseView that was never set, and
            // super.onDestroy still runs afterwards.
            if (eraseView.progressDialog != null && eraseView.progressDialog.isShowing()) {
                eraseView.progressDialog.dismiss();

            }
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
