/*
 * Tests Activity_BlurEditor with native graphics through its static views and bitmaps: blurView,
 * the size and opacity seek bars, blurredBitmap and BitmapHelper.previewBitmap. open() puts a red
 * 400x400 photo in previewBitmap, builds the activity and drains the looper, then sets
 * blurredBitmap to solid green and clicks the reset button so the view holds a known blurred
 * layer. stroke() drags a finger along the photo's middle row after mapping photo coordinates
 * through the view's image matrix. The tests check which layer each brush paints back, that the
 * move mode does not paint, the apply and close results, and the slider and dialog behaviour.
 */
package belnonor.galdatia.PhotoEditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.effects.BitmapHelper;
import belnonor.galdatia.PhotoEditor.Class.Class_BlurView;
import belnonor.galdatia.R;

/** The blur editor as the photo editor opens it: the photo in BitmapHelper.previewBitmap, request 900. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurEditorTest {

    /**
     * A 400x400 ARGB bitmap in one colour; the drip and background tests reuse it for erase
     * results.
     */
    static Bitmap solid(int color) {
        Bitmap b = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** Drags one finger across the middle row of the photo, in view coordinates. */
    static void stroke(View view, android.graphics.Matrix matrix) {
        // From (120,200) to (280,200) in photo pixels; mapPoints converts them in place to view
        // coordinates, so the stroke hits the same pixels at any zoom or offset.
        float[] p = {120, 200, 280, 200};
        matrix.mapPoints(p);
        long t = SystemClock.uptimeMillis();
        // One down, four moves 10 ms apart that each advance a quarter of the span, the fourth
        // reaching the end point, then an up at 50 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, p[0] + (p[2] - p[0]) * i / 4, p[1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p[2], p[3], 0));
    }

    static Activity_BlurEditor open() {
        BitmapHelper.previewBitmap = solid(Color.RED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_BlurEditor.class);
        Activity_BlurEditor a = Robolectric.buildActivity(Activity_BlurEditor.class, intent).setup().get();
        // Runs tasks posted during setup first, so the green layer set next is the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        // RenderScript does nothing here, so stand a green picture in for the blurred copy and let
        // the reset button show it, as it does after a blur pass.
        Activity_BlurEditor.blurredBitmap = solid(Color.GREEN);
        a.findViewById(R.id.ic_undo_blur).performClick();
        return a;
    }

    @Test
    public void brushingPaintsTheOriginalBackAndApplyHandsItToTheEditor() {
        Activity_BlurEditor a = open();
        Class_BlurView view = Activity_BlurEditor.blurView;
        // ic_zoom_in_blur picks the brush that restores the original, so a stroke over green
        // paints red back.
        a.findViewById(R.id.ic_zoom_in_blur).performClick();
        stroke(view, view.imageMatrix);
        // The brush's edge is soft (a blur mask), so its middle is mostly, not wholly, the original.
        int mid = view.editedBitmap.getPixel(200, 200);
        // Red more than twice green at the stroke's centre (200,200).
        assertTrue(Color.red(mid) > 2 * Color.green(mid));
        // Row 5 lies far outside the brush, so it stays pure green.
        assertEquals(Color.GREEN, view.editedBitmap.getPixel(200, 5));

        // ic_pinch_blur applies: RESULT_OK with "done", and previewBitmap becomes the edited
        // bitmap object itself.
        a.findViewById(R.id.ic_pinch_blur).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("done", shadowOf(a).getResultIntent().getStringExtra("MESSAGE"));
        assertSame(view.editedBitmap, BitmapHelper.previewBitmap);
        assertEquals(true, a.isFinishing());
    }

    @Test
    public void blurModePaintsTheBlurBackAndMoveModeDoesNotPaint() {
        Activity_BlurEditor a = open();
        Class_BlurView view = Activity_BlurEditor.blurView;
        a.findViewById(R.id.ic_zoom_in_blur).performClick();
        stroke(view, view.imageMatrix);
        // ic_share_blur selects the blur brush; stroking the same row again paints green over the
        // red just restored.
        a.findViewById(R.id.ic_share_blur).performClick();
        stroke(view, view.imageMatrix);
        int mid = view.editedBitmap.getPixel(200, 200);
        assertTrue(Color.green(mid) > 2 * Color.red(mid));

        // The hand tool moves the photo instead of painting.
        a.findViewById(R.id.ic_zoom_in_blur).performClick();
        a.findViewById(R.id.ic_erase_blur).performClick();
        // 1 is the state the hand tool sets.
        assertEquals(1, view.state);
        stroke(view, view.imageMatrix);
        // The pixel is unchanged after the stroke, so moving did not paint.
        assertEquals(mid, view.editedBitmap.getPixel(200, 200));

        // Closing hands nothing back: the editor keeps its photo.
        Bitmap photo = BitmapHelper.previewBitmap;
        a.findViewById(R.id.ic_close_blur).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        // The close button leaves previewBitmap as the same object.
        assertSame(photo, BitmapHelper.previewBitmap);
    }

    @Test
    public void slidersSetBrushSizeAndBlurStrengthAndTheDialogCanTakeItBack() throws Exception {
        Activity_BlurEditor a = open();
        Class_BlurView view = Activity_BlurEditor.blurView;
        Activity_BlurEditor.sizeSeekBar.setProgress(20);
        // Progress 20 is expected to give a brush width of 30 divided by zoom, while the label
        // shows the raw progress.
        assertEquals(30f / view.zoom, view.brushWidth, 0.001f);
        assertEquals(20, Integer.parseInt(a.sizeText.getText().toString()));

        // Progress 4 is what the dialog later restores; starting a touch records it before the
        // slider drops to 0.
        Activity_BlurEditor.opacitySeekBar.setProgress(4);
        a.onStartTrackingTouch(Activity_BlurEditor.opacitySeekBar);
        Activity_BlurEditor.opacitySeekBar.setProgress(0);
        // Progress 0 gives strokeSize 1 here and progress 4 gives 5 below, so in both checked
        // cases strokeSize is progress plus one.
        assertEquals(1, view.strokeSize);
        a.onStopTrackingTouch(Activity_BlurEditor.opacitySeekBar);
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        // remove_brush closes the dialog and puts back both the progress and the strength from
        // before the drag.
        d.findViewById(R.id.remove_brush).performClick();
        assertFalse(d.isShowing());
        assertEquals(4, Activity_BlurEditor.opacitySeekBar.getProgress());
        assertEquals(5, view.strokeSize);

        // Apply runs a new blur pass at that strength and shows it.
        a.onStopTrackingTouch(Activity_BlurEditor.opacitySeekBar);
        // apply_blur keeps strength 5 and starts a blur pass behind progressDialog; the loop
        // sleeps and idles up to 200 times until the dialog closes.
        ShadowDialog.getLatestDialog().findViewById(R.id.apply_blur).performClick();
        for (int i = 0; i < 200 && a.progressDialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The new pass replaces the green layer, so the centre reads red.
        assertEquals(Color.RED, view.editedBitmap.getPixel(200, 200));
        assertFalse(a.progressDialog.isShowing());
    }
}
