package app.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bitmap and size helpers shared by the editors, the cache of the segmentation results (files in
 * the cache dir) and the bitmap handed from one editor to the next (previewBitmap). An instance is
 * the pinch listener of a TouchEvent detector: it scales, turns and moves the view it is given.
 */
public final class BitmapHelper implements PivotHolder {
    /** Result an editor hands back to the photo editor, and the image the effect editors open. */
    public static Bitmap previewBitmap;
    /** Set while no cut-out is cached, so SegmentTask segments again. */
    public static boolean cropCleared;
    /** Offsets of the last segmentation mask against the original. */
    public static int lastWidth;
    public static int lastHeight;
    /** Background pattern last shown behind the erase canvas. */
    public static int patternResource;
    /**
     * Contrast gain per step 0..100: rising linearly to 1 at 50, then faster up to 10 at 100.
     */
    public static final double[] zoomLevels = new double[101];

    static {
        for (int i = 0; i <= 100; i++) {
            double t = (i - 50) / 50.0;
            zoomLevels[i] = i <= 50 ? i / 50.0 : 1 + 9 * t * t;
        }
    }

    private static final ArrayList<String> PALETTE = new ArrayList<>(Arrays.asList(
            "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4",
            "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107", "#FF9800", "#FF5722",
            "#795548", "#9E9E9E", "#607D8B", "#FF80AB", "#B388FF", "#82B1FF", "#A7FFEB", "#FFD180",
            "#FFFFFF", "#000000"));

    /** The view-mover (DragTouchListener) or view (EraseView) this pinch listener serves. */
    public final Object target;
    public final TransformSnapshot snapshot;

    public BitmapHelper(Object target) {
        this.target = target;
        this.snapshot = new TransformSnapshot(this);
    }

    public boolean onScaleBegin(View view, TouchEvent detector) {
        snapshot.captureState(detector);
        return true;
    }

    /**
     * Applies the pinch since the last event: scale (held within the target's limits, the
     * DragTouchListener's offsetY..offsetX, else 0.5..8), turn by the change of the finger line
     * and move by the change of the focus.
     */
    public void onScale(View view, TouchEvent detector) {
        float max = 8f, min = 0.5f;
        if (target instanceof DragTouchListener) {
            max = ((DragTouchListener) target).offsetX;
            min = ((DragTouchListener) target).offsetY;
        }
        float scale = Math.max(min, Math.min(max, view.getScaleX() * detector.scaleFactor));
        view.setScaleX(scale);
        view.setScaleY(scale);
        VectorPoint now = (VectorPoint) detector.state;
        float angle = VectorPoint.angleBetween(new VectorPoint(snapshot.owner.x, snapshot.owner.y), new VectorPoint(now.x, now.y));
        if (!Float.isNaN(angle)) view.setRotation(view.getRotation() + angle);
        DragTouchListener.translateView(view, detector.positionX - snapshot.posX, detector.positionY - snapshot.posY);
        snapshot.captureState(detector);
    }

    public void onScaleEnd(View view, TouchEvent detector) {
        snapshot.captureState(detector);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dipToPxInt(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPxFloat(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Colours of the brushes and swatches, as #RRGGBB; the last two are white and black. */
    public static ArrayList<String> getColorPalette() {
        return new ArrayList<>(PALETTE);
    }

    public static List getColorList() {
        return getColorPalette();
    }

    /** Scales bitmap to fit inside width x height, keeping its aspect ratio. */
    public static Bitmap fitBitmapInside(Bitmap bitmap, int width, int height) {
        if (width <= 0 || height <= 0) return bitmap;
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    public static Bitmap scaleToBounds(Bitmap bitmap, int width, int height) {
        return fitBitmapInside(bitmap, width, height);
    }

    /** Scales bitmap to exactly width x height. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    /** Turns or mirrors bitmap upright for an EXIF orientation (1..8). */
    public static Bitmap applyExifOrientation(Bitmap bitmap, int orientation) {
        Matrix m = new Matrix();
        switch (orientation) {
            case 2: m.setScale(-1, 1); break;
            case 3: m.setRotate(180); break;
            case 4: m.setScale(1, -1); break;
            case 5: m.setRotate(90); m.postScale(-1, 1); break;
            case 6: m.setRotate(90); break;
            case 7: m.setRotate(-90); m.postScale(-1, 1); break;
            case 8: m.setRotate(-90); break;
            default: return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** original, kept only where mask (drawn at original's size) is opaque. */
    public static Bitmap applyMask(Bitmap original, Bitmap mask) {
        return applyMaskScaled(original, mask, original.getWidth(), original.getHeight());
    }

    /** source and mask both drawn at width x height; source is kept where the mask is opaque. */
    public static Bitmap applyMaskScaled(Bitmap source, Bitmap mask, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Rect dst = new Rect(0, 0, width, height);
        canvas.drawBitmap(source, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, null, dst, paint);
        return result;
    }

    /** The drawable resource repeated over width x height. */
    public static Bitmap createTiledBitmap(Context context, int resId, int width, int height) {
        Bitmap tile = BitmapFactory.decodeResource(context.getResources(), resId);
        Bitmap result = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        if (tile != null) {
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            new Canvas(result).drawPaint(paint);
        }
        return result;
    }

    public static Bitmap loadResourceBitmap(Context context, int resId, int width, int height) {
        return createTiledBitmap(context, resId, width, height);
    }

    /** Records the pattern now shown behind the erase canvas. */
    public static void applyPattern(Context context, int resId) {
        patternResource = resId;
    }

    public static void cacheResource(Context context, int resId) {
        applyPattern(context, resId);
    }

    /** Decodes the image at uri, sampled down and fitted inside width x height; null if unreadable. */
    public static Bitmap loadScaledBitmap(Context context, Uri uri, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            return bitmap == null ? null : fitBitmapInside(bitmap, width, height);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Copies the content at uri into the cache dir and returns the copy's path, or null. */
    public static String copyUriToCache(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), "picked_image");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The bitmap cached under name, or null when there is none. */
    public static Bitmap loadCachedBitmap(Context context, String name) {
        File file = new File(context.getCacheDir(), name);
        if (!file.exists()) return null;
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Caches bitmap as PNG under name; a null bitmap removes the cached file. */
    public static void saveBitmapPng(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            deleteCachedFile(context, name);
            return;
        }
        try (OutputStream out = new FileOutputStream(new File(context.getCacheDir(), name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteCachedFile(Context context, String name) {
        new File(context.getCacheDir(), name).delete();
    }

    /** Caches the cut-out; null (a new photo) clears it so the next SegmentTask segments again. */
    public static void saveCropResult(Context context, Bitmap bitmap) {
        cropCleared = bitmap == null;
        saveBitmapPng(context, bitmap, "temp_croped_bitmap.png");
    }

    public static void saveCropMaskResult(Context context, Bitmap bitmap) {
        saveBitmapPng(context, bitmap, "temp_croped_mask_bitmap.png");
    }
}
