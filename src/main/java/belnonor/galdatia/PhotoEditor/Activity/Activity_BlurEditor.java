/*
 * Blur-brush editor. onCreate takes the shared preview bitmap from BitmapHelper as originalBitmap
 * and makes a blurred copy with blurBitmap. It then hooks the size and opacity seek bars to this
 * activity's own callbacks. Views and bitmaps are held in static fields, which other classes can
 * reach without holding the activity. onDestroy clears the view fields only when they still belong
 * to this instance. Moving the size bar changes brushWidth, and moving the opacity bar changes
 * strokeSize. When the user lets go of the opacity bar, a modal dialog appears with apply and
 * cancel actions.
 */
package belnonor.galdatia.PhotoEditor.Activity;

import app.tasks.TaskRunner;

import app.events.HideFrameTask;

import app.editor.actions.BlurSeekBarResetListener;
import app.editor.actions.BlurEditorSaveListener;
import app.editor.actions.BlurEditorCloseListener;
import app.editor.actions.BlurFirstModeListener;
import app.editor.actions.BlurSecondModeListener;
import app.editor.actions.BlurResetListener;
import app.editor.actions.BlurRadiusListener;
import app.editor.actions.BlurEditorClickListener;
import app.editor.actions.BlurApplyDialogListener;

import app.effects.BitmapHelper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import belnonor.galdatia.Ads.ads.bannerAds.BannerAdView;
import belnonor.galdatia.FreeStyle.Activity.BaseActivity;
import belnonor.galdatia.PhotoEditor.Class.Class_BlurBrushView;
import belnonor.galdatia.PhotoEditor.Class.Class_BlurView;
import belnonor.galdatia.R;

import ads.loader.AdManager;

public class Activity_BlurEditor extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    public static SeekBar opacitySeekBar;
    public static SeekBar sizeSeekBar;
    public static Class_BlurView blurView;
    public static Class_BlurBrushView blurBrushView;
    /**
     * Static, so it keeps the previous image when BitmapHelper.previewBitmap is null on a later
     * launch.
     */
    public static Bitmap originalBitmap;
    public static Bitmap blurredBitmap;
    /**
     * Width of the default display in pixels, measured in onCreate.
     */
    public static int screenWidth;
    public TextView sizeText;
    public TextView opacityText;
    public RelativeLayout contentLayout;
    public ImageView saveButton;
    public ImageView undoButton;
    public ImageView eraserButton;

    /**
     * Opacity progress captured when a drag on the opacity bar begins.
     */
    public int lastOpacity;
    public ProgressDialog progressDialog;
    public String imagePath;
    public boolean hasEdits;
    public Uri imageUri;

    /**
     * Copies the input to ARGB_8888 so that it matches the U8_4 element, which uses four bytes per
     * pixel. It then runs ScriptIntrinsicBlur from an input allocation into an output allocation
     * of the same size, and copies the result into a second bitmap. ScriptIntrinsicBlur only
     * accepts a radius above 0 and up to 25. setRadius throws for any other value.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        Bitmap bitmap2 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap2);
        RenderScript create = RenderScript.create(context);
        ScriptIntrinsicBlur create2 = ScriptIntrinsicBlur.create(create, Element.U8_4(create));
        Allocation createFromBitmap = Allocation.createFromBitmap(create, bitmap2);
        Allocation createFromBitmap2 = Allocation.createFromBitmap(create, createBitmap);
        create2.setRadius((float) radius);
        create2.setInput(createFromBitmap);
        create2.forEach(createFromBitmap2);
        createFromBitmap2.copyTo(createBitmap);
        // Destroying the context releases the script and allocations made with it.
        create.destroy();
        return createBitmap;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The branch is entered for every result except RESULT_OK with request 2, and that one
        // case only clears imagePath. Request 3 with data attached is handled whatever the result
        // code is. Any other request code with data also clears imagePath.
        if (resultCode != RESULT_OK || requestCode != 2) {
            if (data != null && data.getData() != null) {
                if (requestCode == 3) {
                    imageUri = data.getData();
                    if (imageUri != null) {
                        imagePath = BitmapHelper.copyUriToCache(this, imageUri);
                    } else {
                        Toast.makeText(this, getString(R.string.error_image_load), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    imagePath = null;
                }

                String str = imagePath;
                // The path must be non-null, must not be the literal text "null", and must not be
                // blank. Only then does TaskRunner case 9 get posted to the content layout.
                if (str != null && !str.equals("null") && !imagePath.trim().equals("")) {
                    contentLayout.post(new TaskRunner(this, 9));
                }
            }
        } else {
            imagePath = null;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_blur);

        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point2 = new Point();
        defaultDisplay.getSize(point2);
        screenWidth = point2.x;

        contentLayout = findViewById(R.id.Imageview_layout);
        blurView = findViewById(R.id.blurview);

        // When previewBitmap is null, the earlier static originalBitmap is reused. If that is also
        // null, the copy inside blurBitmap throws.
        if (BitmapHelper.previewBitmap != null) {
            originalBitmap = BitmapHelper.previewBitmap;
        }

        // The blur radius comes from blurView.strokeSize, so that value must stay within 1 to 25
        // here.
        blurredBitmap = blurBitmap(this, originalBitmap, blurView.strokeSize);
        saveButton = findViewById(R.id.ic_zoom_in_blur);
        undoButton = findViewById(R.id.ic_share_blur);
        eraserButton = findViewById(R.id.ic_erase_blur);
        sizeSeekBar = findViewById(R.id.seekBarSize);
        opacitySeekBar = findViewById(R.id.seekBarOpacity);

        sizeText = findViewById(R.id.txtSizeHint);
        opacityText = findViewById(R.id.txtOpacityHint);

        blurBrushView = findViewById(R.id.blur_brush_view);
        // The ratio uses the size bar's initial progress from the layout, because the next line
        // has not yet set it from brushWidth. For example, progress 50 of max 100 gives 0.5.
        blurBrushView.setShapeRadiusRatio(((float) sizeSeekBar.getProgress()) / ((float) sizeSeekBar.getMax()));
        // These setProgress calls come before the listeners are attached below, so they do not
        // trigger onProgressChanged.
        sizeSeekBar.setProgress((int) blurView.brushWidth);
        opacitySeekBar.setProgress(blurView.strokeSize);

        new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true));
        new Paint(Paint.ANTI_ALIAS_FLAG).setColor(Color.GREEN);

        sizeSeekBar.setOnSeekBarChangeListener(this);
        opacitySeekBar.setOnSeekBarChangeListener(this);
        blurView.setupPaints();

        progressDialog = new ProgressDialog(this);

        TextView txtHeader = findViewById(R.id.txtheaderBlur);

        txtHeader.setSelected(true);

        findViewById(R.id.ic_pinch_blur).setOnClickListener(new BlurEditorSaveListener(this));
        findViewById(R.id.ic_close_blur).setOnClickListener(new BlurEditorCloseListener(this));
        findViewById(R.id.ic_zoom_in_blur).setOnClickListener(new BlurFirstModeListener(this));
        findViewById(R.id.ic_share_blur).setOnClickListener(new BlurSecondModeListener(this));
        findViewById(R.id.ic_undo_blur).setOnClickListener(new BlurResetListener(this));
        findViewById(R.id.ic_eraser_blur).setOnClickListener(new BlurRadiusListener(this));
        findViewById(R.id.ic_erase_blur).setOnClickListener(new BlurEditorClickListener(this));

        FrameLayout frameLayout = findViewById(R.id.adView_frame);

        if (AdManager.canShowAds(this)) {
            if (!AdManager.adUnitIdFallback.isEmpty()) {
                BannerAdView bannerAdView = findViewById(R.id.bannerAdView);
                bannerAdView.loadBannerAd(this, AdManager.adUnitIdFallback, new HideFrameTask(frameLayout, 2));
            } else {
                frameLayout.setVisibility(View.GONE);
            }
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared view references only if they still belong to this instance.
        if (blurView == findViewById(R.id.blurview)) {
            opacitySeekBar = null;
            sizeSeekBar = null;
            blurView = null;
            blurBrushView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Opacity branch: strokeSize is progress plus 1, so progress 0 gives 1 and progress 24
        // gives 25. The brush preview is drawn unfilled, with alpha taken from the bar. Size
        // branch: brushWidth is (progress + 10) / zoom, so progress 20 at zoom 2 gives 15. That
        // preview is drawn filled at alpha 255.
        int id = seekBar.getId();
        if (id == R.id.seekBarOpacity) {
            blurBrushView.solidFill = false;
            blurBrushView.setShapeRadiusRatio(blurView.brushWidth);
            ((Paint) blurBrushView.brushHolder.paint).setAlpha(opacitySeekBar.getProgress());
            blurBrushView.invalidate();
            blurView.strokeSize = progress + 1;
            blurView.updateStrokeWidth();
            opacityText.setText(String.valueOf(progress));
        } else if (id == R.id.seekBarSize) {
            blurBrushView.solidFill = true;
            ((Paint) blurBrushView.brushHolder.paint).setAlpha(255);
            blurBrushView.setShapeRadiusRatio((float) (sizeSeekBar.getProgress() + 10) / blurView.zoom);
            blurBrushView.invalidate();
            blurView.brushWidth = ((float) (sizeSeekBar.getProgress() + 10)) / blurView.zoom;
            blurView.updateStrokeWidth();
            sizeText.setText(String.valueOf(progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.seekBarOpacity) {
            // The value from before the drag starts is kept here, so later code can still see it
            // after the drag changes strokeSize.
            lastOpacity = opacitySeekBar.getProgress();
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.seekBarOpacity) {
            // A new dialog opens each time the user lets go of the opacity bar. Because it is not
            // cancelable, Back and outside touches do not close it, which leaves its two buttons.
            Dialog applyBlurDialog = new Dialog(Activity_BlurEditor.this, R.style.Theme_Dialog);
            applyBlurDialog.setContentView(R.layout.dialog_box_blur_apply);
            applyBlurDialog.setCancelable(false);
            applyBlurDialog.show();

            TextView applyBlurButton = applyBlurDialog.findViewById(R.id.apply_blur);
            applyBlurButton.setOnClickListener(new BlurApplyDialogListener(this, applyBlurDialog));

            TextView cancelBlurButton = applyBlurDialog.findViewById(R.id.remove_brush);
            cancelBlurButton.setOnClickListener(new BlurSeekBarResetListener(this, applyBlurDialog));
        }
    }

}
