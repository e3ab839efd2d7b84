/*
 * Drives the erase screen under Robolectric with native graphics. Each test puts a bitmap in the
 * static cachedBitmap, builds the activity and waits for its EraseView. It then picks a tool with
 * a mode button, sends synthetic touches to the view and reads pixels of its drawingBitmap. Undo
 * history is checked through pathList and historyIndex, and the finished picture through the
 * static Activity_BackgroundChanger.resultBitmap.
 */
package belnonor.galdatia.PhotoEditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.effects.EraseView;
import belnonor.galdatia.R;

/**
 * The erase screen as the background changer opens it: its cut-out in the static cachedBitmap,
 * openFrom "openFromBG", request 1024.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ErasePhotoTest {

    /**
     * cachedBitmap is static, so it has to be set before the activity is built. The wait also ends
     * when the activity is finishing, so the null-picture test gets an activity back.
     */
    static Activity_ErasePhoto open(Bitmap photo) throws Exception {
        Activity_ErasePhoto.cachedBitmap = photo;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_ErasePhoto.class)
                .putExtra("openFrom", "openFromBG");
        Activity_ErasePhoto a = Robolectric.buildActivity(Activity_ErasePhoto.class, intent).setup().get();
        // The canvas is prepared a second after start, behind a one-second progress dialog.
        BackgroundChangerTest.await(() -> a.eraseView != null || a.isFinishing());
        return a;
    }

    /** One finger stroke across the middle of the canvas; the brush works offsetY above it. */
    static void stroke(EraseView v) {
        // The y is pushed down by offsetY so that the brush, which acts offsetY above the finger,
        // lands on the bitmap's centre row. For example, a 400-pixel-tall bitmap with offsetY 100
        // gives a touch at y=300 and an edit at row 200.
        float y = v.drawingBitmap.getHeight() / 2f + v.offsetY, x = v.drawingBitmap.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // All three events share downTime t. The MOVE at the exact centre puts the middle pixel on
        // the path that runs from x-30 to x+30.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - 30, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 30, y, 0));
    }

    /**
     * Alpha 0 means the centre was erased and 255 means it is opaque.
     */
    static int midAlpha(EraseView v) {
        return Color.alpha(v.drawingBitmap.getPixel(v.drawingBitmap.getWidth() / 2, v.drawingBitmap.getHeight() / 2));
    }

    @Test
    public void erasingByHandGoesBackToTheBackgroundChanger() throws Exception {
        Bitmap photo = BlurEditorTest.solid(Color.RED);
        Activity_ErasePhoto a = open(photo);
        EraseView v = a.eraseView;
        // modeLayout5 selects the erase brush, as the alpha of 0 after one stroke shows.
        a.findViewById(R.id.modeLayout5).performClick();
        stroke(v);
        assertEquals(0, midAlpha(v));

        // resultBitmap is static, so it is cleared first; the width check then reads the bitmap
        // that this Done click stored.
        Activity_BackgroundChanger.resultBitmap = null;
        a.findViewById(R.id.tvDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Bitmap result = Activity_BackgroundChanger.resultBitmap;
        assertEquals(photo.getWidth(), result.getWidth());
        // The result has the photo's size. The stroked point (200,200) is clear, while row 10
        // keeps the photo's red.
        assertEquals(0, Color.alpha(result.getPixel(200, 200)));
        assertEquals(Color.RED, result.getPixel(200, 10));
    }

    @Test
    public void undoRedoRestoreAndPanKeepTheHistory() throws Exception {
        Activity_ErasePhoto a = open(BlurEditorTest.solid(Color.RED));
        EraseView v = a.eraseView;
        a.findViewById(R.id.modeLayout5).performClick();
        stroke(v);
        // Undo brings back the opaque centre, and redo then erases it again.
        a.findViewById(R.id.lay_undo).performClick();
        assertEquals(255, midAlpha(v));
        a.findViewById(R.id.lay_redo).performClick();
        assertEquals(0, midAlpha(v));

        // The restore brush paints the original back, as a step of its own.
        a.findViewById(R.id.modeLayout9).performClick();
        stroke(v);
        assertEquals(255, midAlpha(v));
        // The restore stroke is a second entry, after the erase stroke.
        assertEquals(2, v.pathList.size());
        a.findViewById(R.id.lay_undo).performClick();
        assertEquals(0, midAlpha(v));

        // A new step after an undo drops the undone one.
        a.findViewById(R.id.lay_undo).performClick();
        a.findViewById(R.id.modeLayout5).performClick();
        stroke(v);
        assertEquals(1, v.pathList.size());
        a.findViewById(R.id.lay_redo).performClick();
        assertEquals(0, v.historyIndex);

        // Pan mode leaves the picture alone.
        a.findViewById(R.id.lay_undo).performClick();
        a.findViewById(R.id.modeLayout_0).performClick();
        stroke(v);
        assertEquals(255, midAlpha(v));
    }

    @Test
    public void erasingByColourAndKeepingADrawnArea() throws Exception {
        Activity_ErasePhoto a = open(BackgroundChangerTest.person(400, 400));
        EraseView v = a.eraseView;
        Bitmap b = v.drawingBitmap;
        int cx = b.getWidth() / 2, cy = b.getHeight() / 2, wy = 0;
        while (Color.alpha(b.getPixel(cx, wy)) == 0) wy++;
        wy += 5;
        assertEquals(Color.WHITE, b.getPixel(cx, wy));

        // A tap in auto mode clears the white around it and leaves the red person.
        a.findViewById(R.id.modeLayout4).performClick();
        long t = SystemClock.uptimeMillis();
        // A tap is only a DOWN and an UP, offset like the brush, with no MOVE in between.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, wy + v.offsetY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, cx, wy + v.offsetY, 0));
        // The colour erase finishes asynchronously. The test waits for its single history entry
        // and for busy to clear before reading pixels.
        BackgroundChangerTest.await(() -> v.pathList.size() == 1 && !v.busy);
        assertEquals(0, Color.alpha(v.drawingBitmap.getPixel(cx, wy)));
        assertEquals(Color.RED, v.drawingBitmap.getPixel(cx, cy));
        a.findViewById(R.id.lay_undo).performClick();
        assertEquals(Color.WHITE, v.drawingBitmap.getPixel(cx, wy));

        // A loop drawn in lasso mode keeps only what it encloses.
        a.findViewById(R.id.modeLayout8).performClick();
        // An 80x80 square around the centre. DOWN and UP at its first corner close the loop, with
        // one MOVE at each corner.
        float[][] loop = {{cx - 40, cy - 40}, {cx + 40, cy - 40}, {cx + 40, cy + 40}, {cx - 40, cy + 40}};
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, loop[0][0], loop[0][1] + v.offsetY, 0));
        for (float[] p : loop) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, p[0], p[1] + v.offsetY, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, loop[0][0], loop[0][1] + v.offsetY, 0));
        assertEquals(Color.RED, v.drawingBitmap.getPixel(cx, cy));
        assertEquals(0, Color.alpha(v.drawingBitmap.getPixel(cx, wy)));
        // The earlier undo left no steps, so the lasso is the only entry.
        assertEquals(1, v.pathList.size());
    }

    @Test
    public void theHistoryIconsFollowTheStepsAndTheSlidersSetBrushAndOffset() throws Exception {
        Activity_ErasePhoto a = open(BlurEditorTest.solid(Color.RED));
        EraseView v = a.eraseView;
        a.blurBar.setProgress(150);
        // At this offset-slider position offsetY is still 0, which keeps the other strokes'
        // arithmetic plain.
        assertEquals(0, v.offsetY);
        a.radiusBar.setProgress(38);
        // brushSize is progress + 2: 38 gives 40, and the drag below gives getMax() + 2.
        assertEquals(40, v.brushSize);
        a.findViewById(R.id.modeLayout5).performClick();
        // The brush-size slider, shown with the erase brush, is dragged by finger.
        BackgroundChangerTest.await(() -> a.radiusBar.getWidth() > 0);
        float y = a.radiusBar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A drag from x=1 to one pixel short of the right edge drives the slider to its maximum.
        a.radiusBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        a.radiusBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, a.radiusBar.getWidth() - 1, y, 0));
        a.radiusBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, a.radiusBar.getWidth() - 1, y, 0));
        assertEquals(a.radiusBar.getMax() + 2, v.brushSize);
        // Here saveButton acts as the undo icon. It stays disabled until a step exists and is
        // enabled asynchronously after the stroke.
        assertFalse(a.saveButton.isEnabled());
        stroke(v);
        BackgroundChangerTest.await(() -> a.saveButton.isEnabled());
        // applyButton acts as redo, with nothing yet undone.
        assertFalse(a.applyButton.isEnabled());

        // The toolbar's undo and redo icons step back and forth on a worker thread.
        a.saveButton.performClick();
        // Undo runs on a worker thread, so the test waits for the opaque centre and the enabled
        // redo icon together.
        BackgroundChangerTest.await(() -> midAlpha(v) == 255 && a.applyButton.isEnabled());
        assertEquals(-1, v.historyIndex);
        a.applyButton.performClick();
        BackgroundChangerTest.await(() -> midAlpha(v) == 0);
        assertEquals(0, v.historyIndex);
    }

    @Test
    public void withoutAPictureTheScreenSaysWaitAndCloses() throws Exception {
        Activity_ErasePhoto a = open(null);
        // Without a picture the screen finishes at once and shows the wait message as a toast.
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.wait_while_image_saving), ShadowToast.getTextOfLatestToast());
    }
}
