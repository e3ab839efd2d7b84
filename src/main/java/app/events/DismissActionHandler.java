/*
 * Runs when a dialog closes and does one of two jobs, picked by mode. Mode 0 treats the stored
 * listener as a ShowPreviewDialogClick and restores its save screen: the action layout comes back,
 * and the ad layout reappears only when a network is available, the ad unit id is non-empty and
 * sharing has not started. Any other mode treats the listener as an Activity_ErasePhoto: if a save
 * is running it warns and finishes the activity; otherwise it builds a fresh EraseView, derives
 * padded preview and brush-shader bitmaps from the static cachedBitmap, and installs both views in
 * previewContainer.
 */
package app.events;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;

import ads.loader.AdManager;
import app.effects.BitmapHelper;
import app.effects.BrushShaderFactory;
import app.effects.EraseView;
import app.galdatia.util.MultiTypeHandler;
import app.library.MultiTask;
import belnonor.galdatia.R;
import belnonor.galdatia.PhotoEditor.Activity.Activity_ErasePhoto;

public final class DismissActionHandler implements DialogInterface.OnDismissListener {
    /**
     * Selects the branch in onDismiss: 0 for the preview-dialog case, every other value for the
     * erase screen.
     */
    public final int mode;
    /**
     * The chosen branch casts this object; if mode and the listener's real class don't match,
     * dismissing throws ClassCastException.
     */
    public final View.OnClickListener listener;
    public DismissActionHandler(View.OnClickListener l, int switchcase) {
        mode=switchcase;
        listener=l;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        switch (mode) {
            case 0:
                ShowPreviewDialogClick showPreviewDialogClick = (ShowPreviewDialogClick) listener;
                showPreviewDialogClick.activity.actionLayout.setVisibility(View.VISIBLE);
                // These are the checks from ShowPreviewDialogClick.onClick, negated: there any
                // failing check makes the layout GONE, otherwise INVISIBLE; here it becomes
                // VISIBLE only when all three pass, so the space kept while the dialog was open is
                // filled again.
                if (AdManager.isNetworkAvailable(showPreviewDialogClick.activity) && !AdManager.adUnitIdQuinary.isEmpty() && !showPreviewDialogClick.activity.sharing) {
                    showPreviewDialogClick.layout.setVisibility(View.VISIBLE);
                } else {
                    showPreviewDialogClick.layout.setVisibility(View.GONE);
                }
                break;
            default:

                Activity_ErasePhoto activity_ErasePhoto = (Activity_ErasePhoto) listener;
                // While a save is in progress the screen is not rebuilt; the user gets a short
                // toast and the activity finishes instead.
                if (activity_ErasePhoto.isSaving) {
                    Toast.makeText(activity_ErasePhoto, activity_ErasePhoto.getResources().getString(R.string.wait_while_image_saving), Toast.LENGTH_SHORT).show();
                    activity_ErasePhoto.finish();
                } else {
                    // Erase view with its default brush, paint and history state
                    EraseView eraseView = new EraseView(activity_ErasePhoto, null);
                    eraseView.drawingBitmap = null;
                    eraseView.drawingCanvas = null;
                    eraseView.originalBitmap = null;
                    eraseView.modeErase = 1;
                    eraseView.modeLasso = 3;
                    eraseView.modeZoom = 4;
                    eraseView.modeAuto = 2;
                    eraseView.tolerance = 30;
                    eraseView.touchX = 100.0f;
                    eraseView.touchY = 100.0f;
                    eraseView.pathList = new ArrayList<>();
                    // brushSize and eraseSize start at 18 and are passed through dpToPx further
                    // down, so the sizes actually used are dpToPx(18).
                    eraseView.brushSize = 18;
                    eraseView.eraseSize = 18;
                    eraseView.brushSizes = new ArrayList<>();
                    eraseView.modes = new ArrayList<>();
                    // historyIndex starts at -1, one below the first index of the still-empty
                    // historyList.
                    eraseView.historyIndex = -1;
                    eraseView.isTouched = false;
                    eraseView.isFirstDraw = true;
                    eraseView.linePaint = new Paint();
                    eraseView.dashPaint = new Paint();
                    // strokeWidth is dpToPx(2) and is kept in a local because both the line paint
                    // and the dash paint below use it as their stroke width.
                    int strokeWidth = eraseView.strokeWidth = BitmapHelper.dpToPx(eraseView.getContext(), 2.0f);
                    eraseView.drawEnabled = true;
                    eraseView.isZooming = false;
                    eraseView.isMoving = false;
                    eraseView.showCursor = true;
                    eraseView.showTarget = true;
                    eraseView.canErase = true;
                    eraseView.isDragging = false;
                    eraseView.isInitial = true;
                    eraseView.lassoPath = new Path();
                    eraseView.lassoPoints = new ArrayList<>();
                    eraseView.pointRadius = 8.0f;
                    eraseView.scaleStep = 0.5f;
                    eraseView.historyList = new ArrayList<>();
                    eraseView.canvasWidth = 200;
                    eraseView.canvasHeight = 200;
                    eraseView.bitmapPaint = new Paint();
                    eraseView.erasePaint = new Paint();
                    eraseView.cursorBitmap = null;
                    eraseView.erasePath = new Path();
                    // These 18 values are replaced by dpToPx(50) a few lines later, before this
                    // method reads them.
                    eraseView.offsetX = 18;
                    eraseView.offsetY = 18;
                    eraseView.isAutoMode = false;
                    eraseView.redoPaths = new ArrayList<>();
                    // currentMode is static, so setting it to 1 changes it for every EraseView,
                    // not just this one.
                    EraseView.currentMode = 1;
                    eraseView.shaderFactory = new BrushShaderFactory(new BitmapHelper(eraseView));
                    eraseView.activity = activity_ErasePhoto;
                    eraseView.setFocusable(true);
                    eraseView.setFocusableInTouchMode(true);
                    DisplayMetrics metrics = new DisplayMetrics();
                    activity_ErasePhoto.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    eraseView.brushSize = BitmapHelper.dpToPx(eraseView.getContext(), eraseView.brushSize);
                    eraseView.eraseSize = BitmapHelper.dpToPx(eraseView.getContext(), eraseView.eraseSize);
                    eraseView.offsetX = BitmapHelper.dpToPx(eraseView.getContext(), 50.0f);
                    eraseView.offsetY = BitmapHelper.dpToPx(eraseView.getContext(), 50.0f);
                    // erasePaint is a transparent, round-jointed, round-capped stroke using the
                    // CLEAR transfer mode. A path drawn with it clears pixels to transparent along
                    // a stroke eraseSize wide instead of painting a colour.
                    eraseView.erasePaint.setAlpha(0);
                    eraseView.erasePaint.setColor(0);
                    Paint erasePaint = eraseView.erasePaint;
                    Paint.Style style = Paint.Style.STROKE;
                    erasePaint.setStyle(style);
                    eraseView.erasePaint.setStrokeJoin(Paint.Join.ROUND);
                    eraseView.erasePaint.setStrokeCap(Paint.Cap.ROUND);
                    eraseView.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    eraseView.erasePaint.setAntiAlias(true);
                    eraseView.erasePaint.setStrokeWidth(eraseView.eraseSize / 1.0f);
                    (eraseView.linePaint = new Paint()).setAntiAlias(true);
                    // linePaint and dashPaint get the same colour, stroke style, miter join and
                    // width; only dashPaint adds a dash effect.
                    eraseView.linePaint.setColor(-65536);
                    eraseView.linePaint.setAntiAlias(true);
                    eraseView.linePaint.setStyle(style);
                    Paint linePaint = eraseView.linePaint;
                    Paint.Join join = Paint.Join.MITER;
                    linePaint.setStrokeJoin(join);
                    Paint linePaint1 = eraseView.linePaint;
                    float lineWidth = strokeWidth / 1.0f;
                    linePaint1.setStrokeWidth(lineWidth);
                    (eraseView.dashPaint = new Paint()).setAntiAlias(true);
                    eraseView.dashPaint.setColor(-65536);
                    eraseView.dashPaint.setAntiAlias(true);
                    eraseView.dashPaint.setStyle(style);
                    eraseView.dashPaint.setStrokeJoin(join);
                    eraseView.dashPaint.setStrokeWidth(lineWidth);
                    // The dash pattern draws 10 px and skips 20 px, repeating from phase 0.
                    eraseView.dashPaint.setPathEffect(new DashPathEffect(new float[]{10.0f, 20.0f}, 0.0f));
                    // The new view replaces the activity's eraseView, and a new previewIcon is
                    // created; both are added to previewContainer further down.
                    activity_ErasePhoto.eraseView = eraseView;
                    activity_ErasePhoto.previewIcon = new ImageView(activity_ErasePhoto);
                    activity_ErasePhoto.eraseView.setImageBitmap(Activity_ErasePhoto.cachedBitmap);
                    ImageView previewIcon = activity_ErasePhoto.previewIcon;
                    Bitmap bitmap = Activity_ErasePhoto.cachedBitmap;
                    // Source image padded on every side, with a translucent green overlay for the preview
                    Paint overlayPaint = new Paint();
                    overlayPaint.setColor(Color.GREEN);
                    // An alpha of 80 out of 255 makes the green overlay about 31% opaque, so the
                    // image shows through it.
                    overlayPaint.setAlpha(80);
                    // padding is dpToPx(42). Both padded bitmaps measure targetWidth + 2·padding
                    // by targetHeight + 2·padding and use cachedBitmap's config. For example, a
                    // padding of 84 with a 500 by 400 target gives 668 by 568, with originalBitmap
                    // drawn at (84, 84).
                    int padding = BitmapHelper.dpToPx(activity_ErasePhoto, 42.0f);
                    Bitmap previewBitmap = Bitmap.createBitmap(Activity_ErasePhoto.targetWidth + padding + padding,
                            Activity_ErasePhoto.targetHeight + padding + padding, bitmap.getConfig());
                    Canvas previewCanvas = new Canvas(previewBitmap);
                    previewCanvas.drawColor(0);
                    float offset = padding;
                    previewCanvas.drawBitmap(activity_ErasePhoto.originalBitmap, offset, offset, null);
                    // The rectangle runs from (padding, padding) to (targetWidth + padding,
                    // targetHeight + padding), exactly a targetWidth by targetHeight area, so the
                    // padded border stays untinted.
                    previewCanvas.drawRect(offset, offset, Activity_ErasePhoto.targetWidth + padding, Activity_ErasePhoto.targetHeight + padding, overlayPaint);
                    // The shader bitmap repeats the padded layout without the green overlay, so
                    // the brush samples the plain image.
                    Bitmap shaderBitmap = Bitmap.createBitmap(Activity_ErasePhoto.targetWidth + padding + padding,
                            Activity_ErasePhoto.targetHeight + padding + padding, bitmap.getConfig());
                    Canvas shaderCanvas = new Canvas(shaderBitmap);
                    shaderCanvas.drawColor(0);
                    shaderCanvas.drawBitmap(activity_ErasePhoto.originalBitmap, offset, offset, null);
                    Shader.TileMode tileMode;
                    // The shader bitmap is scaled to the view size (the padded image the erase view
                    // shows 1:1) and repeats on both axes beyond its bounds. The unpadded size and
                    // image are the screen's targetWidth, targetHeight and originalBitmap.
                    Activity_ErasePhoto.brushShader = new BitmapShader(BitmapHelper.resizeBitmap(shaderBitmap, Activity_ErasePhoto.cachedBitmap.getWidth(), Activity_ErasePhoto.cachedBitmap.getHeight()),
                            tileMode = Shader.TileMode.REPEAT, tileMode);
                    // The preview is resized to the same width and height as the shader bitmap,
                    // both taken from cachedBitmap.
                    previewIcon.setImageBitmap(BitmapHelper.resizeBitmap(previewBitmap, Activity_ErasePhoto.cachedBitmap.getWidth(), Activity_ErasePhoto.cachedBitmap.getHeight()));
                    activity_ErasePhoto.eraseView.setInteractive(false);
                    activity_ErasePhoto.eraseView.setMODE(0);
                    activity_ErasePhoto.eraseView.invalidate();
                    // The three seek bars reset to 225, 18 and 20; radiusBar's 18 equals the brush
                    // and erase sizes before dp conversion.
                    activity_ErasePhoto.blurBar.setProgress(225);
                    activity_ErasePhoto.radiusBar.setProgress(18);
                    activity_ErasePhoto.spacingBar.setProgress(20);
                    // Clearing the container and resetting its scale to 1 drops earlier views and
                    // zoom. previewIcon is added before eraseView, and in a ViewGroup's default
                    // order later children draw over earlier ones.
                    activity_ErasePhoto.previewContainer.removeAllViews();
                    activity_ErasePhoto.previewContainer.setScaleX(1.0f);
                    activity_ErasePhoto.previewContainer.setScaleY(1.0f);
                    activity_ErasePhoto.previewContainer.addView(activity_ErasePhoto.previewIcon);
                    activity_ErasePhoto.previewContainer.addView(activity_ErasePhoto.eraseView);
                    activity_ErasePhoto.eraseView.invalidate();
                    // The preview stays in the container but is hidden with GONE, so only the
                    // erase view shows at first.
                    activity_ErasePhoto.previewIcon.setVisibility(View.GONE);
                    activity_ErasePhoto.eraseView.setUndoRedoListener(new MultiTypeHandler(activity_ErasePhoto, 27));
                    // Recycled last, after every read of its config, width and height in this
                    // branch.
                    Activity_ErasePhoto.cachedBitmap.recycle();
                    activity_ErasePhoto.eraseView.setActionListener(new MultiTask((Object) activity_ErasePhoto, 26));
                }
                break;

        }
    }
}
