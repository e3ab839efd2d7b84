/*
 * Splash-colour editor: it turns the chosen photo into a grayscale copy, which Class_SplashView
 * works on with a brush whose width and alpha come from two seek bars. The views, bitmaps and undo
 * history live in static fields, so helper listeners and other classes reach them without a
 * reference to the activity. onCreate must run before any of them are read. onDestroy clears most
 * of these fields again, but only when they still belong to this instance. resetEffect puts the
 * swatches, the zoom, the state and the history back to their starting values.
 */
package belnonor.galdatia.PhotoEditor.Activity;

import app.events.HideFrameTask;

import runnables.UiThreadRunnable;

import app.editor.actions.SplashAdvancedTabListener;
import app.editor.actions.SplashApplyListener;
import app.editor.actions.SplashEffectBackListener;
import app.editor.actions.SplashEffectClickDelegate;
import app.editor.actions.SplashEffectDoneListener;
import app.editor.actions.SplashFirstTabListener;
import app.editor.actions.SplashSecondTabListener;
import app.editor.actions.SplashThirdTabListener;

import panels.ColorItem;
import app.editor.panels.SplashEffectAdapter;
import panels.SplashEffectListener;

import app.effects.BitmapHelper;

import ads.loader.AdManager;

import utils.LayoutUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Vector;

import belnonor.galdatia.Ads.ads.bannerAds.BannerAdView;
import belnonor.galdatia.FreeStyle.Activity.BaseActivity;
import belnonor.galdatia.PhotoEditor.Class.Class_SplashBrushView;
import belnonor.galdatia.PhotoEditor.Class.Class_SplashView;
import belnonor.galdatia.R;

public class Activity_SplashEffect extends BaseActivity implements SeekBar.OnSeekBarChangeListener, SplashEffectListener {

    /**
     * These statics are assigned in onCreate and nulled in onDestroy, so code outside the
     * activity's lifetime may find them null.
     */
    public static Class_SplashBrushView brushView;
    public static Bitmap sourceBitmap;
    public static int screenWidth;
    public static Bitmap grayBitmap;
    public static SeekBar alphaSeekBar;
    public static SeekBar radiusSeekBar;
    public static Class_SplashView splashView;
    /**
     * Emptied by resetEffect; a fresh Vector is created in each onCreate.
     */
    public static Vector history;
    public ImageView firstSwatch;
    public ImageView secondSwatch;
    public ImageView thirdSwatch;
    public ImageView fourthSwatch;
    public RelativeLayout controlsLayout;
    public RecyclerView colorList;
    public UiThreadRunnable updateTask;
    public TextView alphaLabel;
    public TextView radiusLabel;
    public final ArrayList colorItems = new ArrayList<>();

    /**
     * Builds a bitmap of the same size in ARGB_4444 and draws the source onto it through a colour
     * matrix with saturation 0, so every pixel becomes a gray level. ARGB_4444 keeps 4 bits per
     * channel, which gives 16 levels per channel, so the result is coarser than an ARGB_8888
     * source. The input is left untouched, and a null input throws NullPointerException at
     * getWidth.
     */
    public static Bitmap toGrayscale(Bitmap mBitmap) {
        Bitmap createBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(mBitmap, 0.0f, 0.0f, paint);
        return createBitmap;
    }

    /**
     * Restores all four swatches to the black_p background with a transparent tint and hides the
     * controls. It then rebuilds grayBitmap from sourceBitmap and resets splashView to zoom 1.0
     * and state 0 before reapplying its shader and brush, and finally empties the history.
     */
    public void resetEffect(View view) {
        this.secondSwatch.setBackgroundResource(R.drawable.black_p);
        this.firstSwatch.setBackgroundResource(R.drawable.black_p);
        this.fourthSwatch.setBackgroundResource(R.drawable.black_p);
        this.thirdSwatch.setBackgroundResource(R.drawable.black_p);
        LayoutUtils.tintImage(this, R.color.transparenttw, this.secondSwatch);
        LayoutUtils.tintImage(this, R.color.transparenttw, this.firstSwatch);
        LayoutUtils.tintImage(this, R.color.transparenttw, this.fourthSwatch);
        LayoutUtils.tintImage(this, R.color.transparenttw, this.thirdSwatch);
        this.controlsLayout.setVisibility(View.GONE);
        grayBitmap = toGrayscale(sourceBitmap);
        splashView.reset();
        // This local, and splashView2 below, only alias the static field, so every step acts on
        // the same view object.
        Class_SplashView splashView = Activity_SplashEffect.splashView;
        splashView.zoom = 1.0f;
        splashView.fitImageToView();
        Class_SplashView splashView2 = splashView;
        splashView2.state = 0;
        splashView2.applyShader();
        splashView.updateBrush();
        history.clear();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // When requestCode is 3 the first clause is always true, since 3 is not 2. The branch
        // therefore depends only on requestCode 3 and a non-null data URI.
        if ((resultCode != RESULT_OK || requestCode != 2) && intent != null && intent.getData() != null && requestCode == 3) {
            intent.getData();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_effect);
        ((TextView) findViewById(R.id.splash_title_txt)).setSelected(true);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.splashMainLayout);
        brushView = (Class_SplashBrushView) findViewById(R.id.splash_zoom);
        history = new Vector<>();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // getSize fills the point with the display size in pixels, and only the width is kept.
        defaultDisplay.getSize(point);
        screenWidth = point.x;
        splashView = (Class_SplashView) findViewById(R.id.splashview);
        // A non-null BitmapHelper.previewBitmap replaces sourceBitmap. Otherwise the value left by
        // an earlier caller is kept, and the grayscale step needs it to be non-null.
        Bitmap previewBitmap = BitmapHelper.previewBitmap;
        if (previewBitmap != null) {
            sourceBitmap = previewBitmap;
        }
        grayBitmap = toGrayscale(sourceBitmap);
        this.firstSwatch = (ImageView) findViewById(R.id.first_swatch_img);
        this.secondSwatch = (ImageView) findViewById(R.id.second_swatch_img);
        this.thirdSwatch = (ImageView) findViewById(R.id.third_swatch_img);
        this.fourthSwatch = (ImageView) findViewById(R.id.fourth_swatch_img);

        this.radiusLabel = (TextView) findViewById(R.id.radius_txt);
        this.alphaLabel = (TextView) findViewById(R.id.alpha_txt);
        this.controlsLayout = (RelativeLayout) findViewById(R.id.layout_controls);
        radiusSeekBar = (SeekBar) findViewById(R.id.radius_seekbar);
        alphaSeekBar = (SeekBar) findViewById(R.id.alpha_seekbar);
        // Radius runs 0 to 100 and alpha 0 to 240. The starting positions are read from
        // splashView, and the float brushWidth is truncated toward zero.
        radiusSeekBar.setMax(100);
        alphaSeekBar.setMax(240);
        radiusSeekBar.setProgress((int) splashView.brushWidth);
        alphaSeekBar.setProgress(splashView.alpha);
        // The listeners are attached only after the starting progress is set, so that setup does
        // not trigger onProgressChanged.
        radiusSeekBar.setOnSeekBarChangeListener(this);
        alphaSeekBar.setOnSeekBarChangeListener(this);
        splashView.reset();
        Handler handler = new Handler();
        // Posted on a Handler created on the main thread, so it runs after onCreate returns. The
        // runnable is also kept in updateTask.
        UiThreadRunnable uiThreadRunnable = new UiThreadRunnable(this, handler, 6, false);
        this.updateTask = uiThreadRunnable;
        handler.post(uiThreadRunnable);
        this.colorList = (RecyclerView) findViewById(R.id.list_snaps);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so colours scroll sideways.
        this.colorList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        RecyclerView recyclerView = this.colorList;
        SplashEffectAdapter adapter = new SplashEffectAdapter();
        adapter.items = new ArrayList<>();
        adapter.selectedPosition = 0;
        adapter.listener = this;
        ArrayList colorPalette = BitmapHelper.getColorPalette();
        // Uses every palette entry except the last two, and a palette with two or fewer entries
        // adds none. Each string goes through Color.parseColor, which throws
        // IllegalArgumentException on a malformed colour. Every item starts with selected true,
        // while the adapter's selectedPosition is 0.
        for (int i = 0; i < colorPalette.size() - 2; i++) {
            ArrayList arrayList = adapter.items;
            int parseColor = Color.parseColor((String) colorPalette.get(i));
            ColorItem colorItem = new ColorItem();
            colorItem.color = parseColor;
            colorItem.selected = true;
            arrayList.add(colorItem);
        }
        recyclerView.setAdapter(adapter);
        this.colorList.setVisibility(View.VISIBLE);
        findViewById(R.id.iv_done).setOnClickListener(new SplashEffectDoneListener(this));
        findViewById(R.id.back_img).setOnClickListener(new SplashEffectBackListener(this));
        // The swatch views map to crossed listeners: third swatch to SplashFirstTabListener, first
        // to SplashSecondTabListener, second to SplashThirdTabListener, fourth to
        // SplashAdvancedTabListener.
        findViewById(R.id.third_swatch_img).setOnClickListener(new SplashFirstTabListener(this));
        findViewById(R.id.first_swatch_img).setOnClickListener(new SplashSecondTabListener(this));
        findViewById(R.id.second_swatch_img).setOnClickListener(new SplashThirdTabListener(this));
        findViewById(R.id.ll_back).setOnClickListener(new SplashEffectClickDelegate(this));
        findViewById(R.id.apply_ll).setOnClickListener(new SplashApplyListener(this));
        findViewById(R.id.fourth_swatch_img).setOnClickListener(new SplashAdvancedTabListener(this));

        FrameLayout adContainer = (FrameLayout) findViewById(R.id.adView);
        // Same banner rule as elsewhere: load only with network and a non-empty fallback id,
        // otherwise hide the container.
        if (AdManager.isNetworkAvailable(this)) {
            if (!AdManager.adUnitIdFallback.isEmpty()) {
                ((BannerAdView) findViewById(R.id.banner_ad)).loadBannerAd(
                        this, AdManager.adUnitIdFallback, new HideFrameTask(adContainer, 8)
                );
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dispatches on the bar's id. Any bar other than alpha or radius is ignored.
        int id = seekBar.getId();
        if (id != R.id.alpha_seekbar) {
            if (id != R.id.radius_seekbar) {
                return;
            }
            Log.wtf("radious :", "" + radiusSeekBar.getProgress());
            Class_SplashView splashView = Activity_SplashEffect.splashView;
            // The +10 keeps the brush from reaching zero, and dividing by zoom keeps its on-screen
            // width steady. For example, progress 30 at zoom 2.0 gives (30 + 10) / 2 = 20.
            splashView.brushWidth = (((float) radiusSeekBar.getProgress()) + 10.0f) / splashView.zoom;
            splashView.updateBrush();
            this.radiusLabel.setText(String.valueOf(progress));
            return;
        }
        // The brush paint takes the raw progress (0 to 240), while splashView.alpha gets progress
        // + 15.
        brushView.solidFill = false;
        // The preview shape is redrawn hollow (solidFill false) at the current brush width so the
        // user sees the alpha change.
        brushView.setShapeRadiusRatio(splashView.brushWidth);
        ((Paint) brushView.brushHolder.paint).setAlpha(alphaSeekBar.getProgress());
        brushView.invalidate();
        // The +15 offset maps the 0 to 240 range onto 15 to 255. The result stays within the 8-bit
        // alpha limit and never becomes fully transparent; progress 100, for example, gives 115.
        splashView.alpha = progress + 15;
        splashView.updateBrush();
        this.alphaLabel.setText(String.valueOf(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap.createBitmap(300, 300, config).copy(config, true);
        new Paint(Paint.ANTI_ALIAS_FLAG).setColor(Color.GREEN);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The statics are cleared only when splashView is still the view in this activity's layout. A
     * newer instance that has already reassigned them keeps its values. sourceBitmap and history
     * are not cleared here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (splashView == findViewById(R.id.splashview)) {
            brushView = null;
            splashView = null;
            alphaSeekBar = null;
            radiusSeekBar = null;
            grayBitmap = null;
        }
    }
}
