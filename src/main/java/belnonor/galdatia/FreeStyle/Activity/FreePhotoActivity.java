/*
 * Hosts a free-style collage editor: onCreate builds a TransformState view with its
 * TouchController, sizes it to the screen, adds it to canvasLayout and loads every path in
 * MainActivity.selectedImagePaths as a sticker. loadPhoto does the work for each photo: it decodes
 * a down-sampled bitmap within maxWidth by maxHeight and the GPU texture limit, applies the EXIF
 * rotation, adds a white border, tilts it and appends it to collageView.items. Images returned to
 * onActivityResult under request code 2000 go through the same method, with firstImage marking the
 * first so a prompt toast appears once. Click, touch and seek-bar listeners and a banner ad are
 * wired at the end of onCreate.
 */
package belnonor.galdatia.FreeStyle.Activity;

import listeners.CollageTouchListener;

import app.editor.listeners.EditorSeekBarListener;

import tasks.ConsentTask;

import app.events.ConstantTouchListener;
import app.events.FreePhotoAddClickListener;
import app.events.SaveBitmapClick;
import app.events.StartProcessClick;
import app.events.ShowPanelClick;
import app.events.PickAlbumClick;
import app.events.FinishClick;
import app.events.HideFrameTask;
import app.events.TouchGestureListener;

import collage.OverlayPainter;
import collage.PositionScale;
import collage.StickerItem;
import collage.TouchController;
import collage.TouchPoint;
import collage.TransformState;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import f.ResultLauncher;

import contract.ResultContract;

import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import belnonor.galdatia.Ads.ads.bannerAds.BannerAdView;
import belnonor.galdatia.FreeStyle.ModelClass.Image;
import belnonor.galdatia.R;

import ads.AdManager;

public class FreePhotoActivity extends BaseActivity {
    public ImageView closeButton;

    public static final int DEFAULT_FLAG = 0;
    public FreePhotoActivity activity;
    public Bitmap currentBitmap;
    public ImageView undoButton;
    public ImageView saveButton;
    public RelativeLayout headerLayout;
    public RelativeLayout bottomBar;
    public RecyclerView toolsList;
    public LinearLayout effectsLayout;
    public LinearLayout colorLayout;
    public LinearLayout flipLayout;
    public LinearLayout cropLayout;
    public LinearLayout resizeLayout;
    /**
     * Decode target in pixels for loadPhoto's first down-sampling pass; both are set to 1000 in
     * onCreate before any photo loads.
     */
    public int maxWidth;
    public int maxHeight;
    public LinearLayout canvasLayout;
    /**
     * Incremented once per photo that decoded and was added to the collage; failed decodes leave
     * it unchanged.
     */
    public int stickerCount;
    public TextView titleText;
    public RelativeLayout bottomLayout;
    /**
     * Passed to loadPhoto as isFirst; it is false by default, so the photos loaded in onCreate
     * show no prompt, while onActivityResult sets it to true before its loop.
     */
    public boolean firstImage;
    public RecyclerView stickerList;
    public SeekBar opacitySeekBar;
    public final boolean enabled = true;
    public final ArrayList<Image> photoList = new ArrayList<>();
    public final ArrayList<Integer> textList = new ArrayList<>();
    public RelativeLayout collageContainer;
    /**
     * The collage surface; loadPhoto appends each photo to its items list and reads its maxSize
     * and minSize to place it.
     */
    public TransformState collageView;

    /**
     * Registered in the field initializer, so it exists before onCreate runs.
     */
    public final ResultLauncher pickerLauncher =
            registerForResult(new ResultContract(9), new ConsentTask(this, 2));

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_photo);

        PreferenceManager.getDefaultSharedPreferences(this);
        TextView textView = findViewById(R.id.title_txt);
        textView.setSelected(true);

        closeButton = findViewById(R.id.back);
        saveButton = findViewById(R.id.download);
        canvasLayout = findViewById(R.id.canvasLayout);
        collageContainer = findViewById(R.id.collage_container);
        resizeLayout = findViewById(R.id.resizeLayout);
        titleText = findViewById(R.id.tv_title);
        titleText.setSelected(true);
        RelativeLayout rootLayout = findViewById(2131297110);

        opacitySeekBar = findViewById(R.id.opacitySeekBar);
        undoButton = findViewById(R.id.undo);
        ImageView redoButton = findViewById(2131296813);
        ImageView optionButton = findViewById(2131296814);

        cropLayout = findViewById(R.id.cropLayout);
        flipLayout = findViewById(R.id.flipLayout);
        headerLayout = findViewById(R.id.header_layout);
        TextView headerText = findViewById(R.id.header_txt);
        effectsLayout = findViewById(R.id.effectsLayout);
        colorLayout = findViewById(R.id.colorLayout);
        toolsList = findViewById(R.id.tools_list);
        bottomLayout = findViewById(R.id.bottom_layout);
        stickerList = findViewById(R.id.sticker_list);
        bottomBar = findViewById(R.id.bottom_bar);
        // Must be set before the loading loop below, because loadPhoto reads these limits on every
        // call.
        maxWidth = 1000;
        maxHeight = 1000;
        activity = this;

        // collage view with its touch controller, sized to the screen in the current orientation
        collageView = new TransformState(activity, null, 0);
        collageView.touchMode = 1;
        collageView.paint = new Paint();
        collageView.items = new ArrayList<>();
        TouchController touchController = new TouchController();
        touchController.selectedObject = null;
        touchController.positionScale = new PositionScale();
        touchController.dragging = false;
        touchController.mode = 0;
        touchController.currentPoint = new TouchPoint();
        touchController.previousPoint = new TouchPoint();
        touchController.handleSingleTouch = true;
        touchController.view = collageView;
        collageView.touchController = touchController;
        collageView.touchPoint = new TouchPoint();
        Resources resources = activity.getResources();
        collageView.setBackgroundColor(Color.TRANSPARENT);
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // maxSize takes the longer screen side in landscape and the shorter in portrait, and
        // minSize takes the other, so they follow the current width and height: a 1080 by 2340
        // portrait screen gives maxSize 1080 and minSize 2340, and loadPhoto centres new photos at
        // half of each, (540, 1170).
        collageView.maxSize = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels)
                : Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        collageView.minSize = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)
                : Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        OverlayPainter overlay = new OverlayPainter(activity);
        overlay.padding = 20;
        overlay.margin = 10;
        overlay.width = 100;
        overlay.height = 100;
        overlay.radius = 50.0f;
        overlay.paint = new Paint();
        overlay.paint.setColor(Color.RED);
        collageView.overlay = overlay;
        collageView.container = collageContainer;

        canvasLayout.addView(collageView);
        // Walks the shared path list in order; an empty entry shows the broken-file toast and is
        // skipped, and each load passes the current firstImage, which is then cleared.
        int i = 0;
        while (true) {
            if (i < MainActivity.selectedImagePaths.size()) {
                if (!MainActivity.selectedImagePaths.get(i).isEmpty()) {
                    loadPhoto(Uri.parse(MainActivity.selectedImagePaths.get(i)), firstImage);
                    firstImage = false;
                } else {
                    Toast.makeText(activity, getResources().getString(R.string.file_broken), Toast.LENGTH_SHORT).show();
                }
                i++;
            } else {
                break;
            }
        }

        canvasLayout.setOnTouchListener(new ConstantTouchListener(0));

        collageView.setOnTouchListener(new CollageTouchListener(new GestureDetector(new TouchGestureListener(this, 0)), 1));

        colorLayout.setOnClickListener(new FreePhotoAddClickListener(this));

        titleText.setOnClickListener(new SaveBitmapClick(this));

        cropLayout.setOnClickListener(new StartProcessClick(this));

        flipLayout.setOnClickListener(new ShowPanelClick(this));

        opacitySeekBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 1));

        resizeLayout.setOnClickListener(new PickAlbumClick(this));

        closeButton.setOnClickListener(new FinishClick(this));

        adLayout();
    }

    /**
     * Requests a banner for adUnitIdFallback only when online and the id is non-empty, handing the
     * ad container to HideFrameTask as the callback; in either other case the container is hidden
     * and no request is made.
     */
    private void adLayout() {
        FrameLayout adContainer = findViewById(R.id.ad_container);
        if (AdManager.isNetworkAvailable(this)) {
            if (!AdManager.adUnitIdFallback.isEmpty()) {
                BannerAdView bannerAd = findViewById(R.id.bannerAd);
                String unitId = AdManager.adUnitIdFallback;
                HideFrameTask callback = new HideFrameTask(adContainer, 0);
                bannerAd.loadBannerAd(this, unitId, callback);
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result for request code 2000 that carries data is handled; the picked
        // images arrive as a parcelable list under the key images.
        if (requestCode == 2000 && resultCode == RESULT_OK && intent != null) {
            ArrayList<Image> images = intent.getParcelableArrayListExtra("images");
            // Reset so that only the first image of this batch is loaded with isFirst true; it is
            // cleared after the first non-empty path even if that photo then fails to decode, in
            // which case the batch shows no prompt.
            firstImage = true;
            for (int index = 0; index < images.size(); index++) {
                if (!images.get(index).path.isEmpty()) {
                    loadPhoto(Uri.parse(images.get(index).path), firstImage);
                    firstImage = false;
                } else {
                    Toast.makeText(activity, getResources().getString(R.string.file_broken), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Turns one image path into a collage sticker, or shows the broken-file toast and returns when
     * no bitmap results. The Uri is only turned back into a string, so decodeFile and
     * ExifInterface receive the path text as it was parsed.
     */
    @SuppressLint({"ResourceType"})
    public final void loadPhoto(Uri uri, boolean isFirst) {
        Bitmap bitmap;
        String path = uri.toString();
        int reqWidth = maxWidth;
        int reqHeight = maxHeight;
        if (path == null) {
            bitmap = null;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
            // sample size can be chosen before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int height = options.outHeight;
            int width = options.outWidth;
            int sampleSize = 1;
            // If both sides already fit within the limits, sampleSize stays 1 and the GPU query
            // below is skipped.
            if (height > reqHeight || width > reqWidth) {
                int halfHeight = height / 2;
                int halfWidth = width / 2;
                // Doubles while both halved sides still exceed the limits, so it stops as soon as
                // either fits: a 4000 by 3000 photo halves to 2000 by 1500, goes to 2 because both
                // exceed 1000, then stops as 750 does not, giving a 2000 by 1500 decode.
                while (halfHeight / sampleSize > reqHeight && halfWidth / sampleSize > reqWidth) {
                    sampleSize *= 2;
                }
                // read the GPU's maximum texture size through a temporary pbuffer context
                int[] version = new int[2];
                EGL10 egl = (EGL10) EGLContext.getEGL();
                EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
                egl.eglInitialize(display, version);
                int[] configAttribs = {EGL10.EGL_DEPTH_SIZE, 0, EGL10.EGL_STENCIL_SIZE, 0, EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_RENDERABLE_TYPE, 4, EGL10.EGL_NONE};
                int[] numConfigs = new int[1];
                // The first call passes no array and only counts the matching configs, the second
                // fills an array of that size, and the first match is used.
                egl.eglChooseConfig(display, configAttribs, null, 0, numConfigs);
                EGLConfig[] configs = new EGLConfig[numConfigs[0]];
                egl.eglChooseConfig(display, configAttribs, configs, numConfigs[0], numConfigs);
                EGLConfig config = configs[0];
                int[] contextAttribs = {12440, 2, EGL10.EGL_NONE};

                EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, contextAttribs);
                int[] surfaceAttribs = {EGL10.EGL_WIDTH, 100, EGL10.EGL_HEIGHT, 100, EGL10.EGL_NONE};
                // A small 100 by 100 pbuffer gives the context a surface so it can be made
                // current, which glGetIntegerv needs before it can answer.
                EGLSurface surface = egl.eglCreatePbufferSurface(display, config, surfaceAttribs);
                egl.eglMakeCurrent(display, surface, surface, context);
                int[] maxTextureSize = new int[1];
                GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
                // Unbinds and releases the surface, context and display right after the query, so
                // none of them outlives this call.
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(display, surface);
                egl.eglDestroyContext(display, context);
                egl.eglTerminate(display);
                int textureLimit = maxTextureSize[0];
                // A second doubling pass keeps both sides within the texture limit, catching long
                // images the first pass left alone: a 16000 by 1200 panorama stays at 1 above
                // because its half height 600 fits, and with a limit of 4096 this loop goes 1, 2,
                // 4 until the width is 4000.
                while (height / sampleSize > textureLimit || width / sampleSize > textureLimit) {
                    sampleSize *= 2;
                }

            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            bitmap = null;
            boolean decoded = false;
            // halve the resolution until the bitmap fits in memory
            while (!decoded) {
                try {
                    bitmap = BitmapFactory.decodeFile(path, options);
                    decoded = true;
                } catch (OutOfMemoryError e) {
                    options.inSampleSize *= 2;
                }
            }
            ExifInterface exifInterface = null;
            try {
                exifInterface = new ExifInterface(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (exifInterface != null) {
                // EXIF orientations 6, 3 and 8 map to 90, 180 and 270 degrees; every other value,
                // including the default 1 when the tag is absent, leaves the bitmap unrotated.
                int orientation = exifInterface.getAttributeInt("Orientation", 1);
                int degrees = orientation == 6 ? 90 : orientation == 3 ? 180 : orientation == 8 ? 270 : 0;
                if (!(degrees == 0 || bitmap == null)) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate((float) degrees, ((float) bitmap.getWidth()) / 2.0f, ((float) bitmap.getHeight()) / 2.0f);
                    try {
                        // The old bitmap is recycled only when createBitmap returned a new one; if
                        // rotating runs out of memory, the unrotated bitmap is kept.
                        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        if (bitmap != rotated) {
                            bitmap.recycle();
                            bitmap = rotated;
                        }
                    } catch (OutOfMemoryError e) {
                    }
                }
            }
        }
        // Reached when decoding produced nothing; no sticker is added and stickerCount is not
        // incremented.
        if (bitmap == null) {
            Toast.makeText(activity, getResources().getString(R.string.file_broken), Toast.LENGTH_SHORT).show();
            return;
        }
        new BitmapFactory.Options();
        // The frame is 20 pixels larger in each dimension and the photo is drawn at offset 10,
        // leaving a 10-pixel white border on every side: an 800 by 600 photo gives an 820 by 620
        // frame. drawRect uses the default fill style, so the whole frame is painted white first.
        Bitmap bitmapNew = Bitmap.createBitmap(bitmap.getWidth() + 20, bitmap.getHeight() + 20, bitmap.getConfig());
        Canvas canvasNew = new Canvas(bitmapNew);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(20.0f);
        canvasNew.drawRect(0.0f, 0.0f, (float) bitmapNew.getWidth(), (float) bitmapNew.getHeight(), paint);
        canvasNew.drawBitmap(bitmap, 10.0f, 10.0f, new Paint(2));
        Matrix matrix = new Matrix();
        // Rotating by 350 degrees tilts the framed photo; createBitmap sizes the result to the
        // rotated bounds, so it comes out larger than the frame.
        matrix.postRotate(350.0f);
        Bitmap bmRotated = Bitmap.createBitmap(bitmapNew, 0, 0, bitmapNew.getWidth(), bitmapNew.getHeight(), matrix, true);

        Drawable drawable = new BitmapDrawable(getResources(), bmRotated);
        ArrayList<StickerItem> items = collageView.items;
        // Starts as type 2 with firstLoad set, so the positioning below takes the first-load
        // branch and the bordered photo itself becomes the drawable.
        StickerItem sticker = new StickerItem();
        sticker.firstLoad = true;
        sticker.updateDisplaySize(getResources());
        sticker.type = 2;
        sticker.sourceDrawable = drawable;
        items.add(sticker);
        // This is the sticker just added, read back from the end of the list.
        StickerItem sticker2 = items.get(items.size() - 1);
        // Half of maxSize and minSize places the sticker at the view's centre; the halving is
        // integer division before the float conversion, so an odd 1081 gives 540.
        float maxSize = (float) (collageView.maxSize / 2);
        float minSize = (float) (collageView.minSize / 2);
        Resources resources = getResources();
        sticker2.updateDisplaySize(resources);
        sticker2.drawable = sticker2.sourceDrawable;
        if (sticker2.type == 1) {
            sticker2.drawable = resources.getDrawable(0);
        }
        sticker2.width = sticker2.drawable.getIntrinsicWidth();
        sticker2.height = sticker2.drawable.getIntrinsicHeight();
        float scale;
        if (sticker2.firstLoad) {
            // Scales the sticker so its longer side is 30 percent of the larger display dimension:
            // with displayWidth 1080, displayHeight 2340 and a 900 by 700 drawable, the scale is
            // 2340 / 900 × 0.3 = 0.78.
            scale = (float) ((((float) Math.max(sticker2.displayWidth, sticker2.displayHeight)) / ((float) Math.max(sticker2.width, sticker2.height))) * 0.3d);
            sticker2.firstLoad = false;
            sticker2.setPosition(maxSize, minSize, scale, scale, sticker2.angle);
        } else {
            scale = sticker2.scaleX;
            sticker2.setPosition(sticker2.centerX, sticker2.centerY, scale, sticker2.scaleY, sticker2.angle);
        }
        // Forces the collage view to redraw with the new sticker.
        collageView.invalidate();
        stickerCount++;

        // The select-photo prompt is shown only for the photo flagged isFirst; the calls made from
        // onCreate never pass true.
        if (isFirst) {
            Toast.makeText(this, getResources().getString(R.string.select_photo_text), Toast.LENGTH_LONG).show();
        }
    }


}
