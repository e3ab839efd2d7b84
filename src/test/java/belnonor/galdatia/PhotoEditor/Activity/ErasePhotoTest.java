package belnonor.galdatia.PhotoEditor.Activity;

import static org.junit.Assert.assertEquals;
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
        float y = v.drawingBitmap.getHeight() / 2f + v.offsetY, x = v.drawingBitmap.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - 30, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 30, y, 0));
    }

    static int midAlpha(EraseView v) {
        return Color.alpha(v.drawingBitmap.getPixel(v.drawingBitmap.getWidth() / 2, v.drawingBitmap.getHeight() / 2));
    }

    @Test
    public void erasingByHandGoesBackToTheBackgroundChanger() throws Exception {
        Bitmap photo = BlurEditorTest.solid(Color.RED);
        Activity_ErasePhoto a = open(photo);
        EraseView v = a.eraseView;
        a.findViewById(R.id.modeLayout5).performClick();
        stroke(v);
        assertEquals(0, midAlpha(v));

        Activity_BackgroundChanger.resultBitmap = null;
        a.findViewById(R.id.tvDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Bitmap result = Activity_BackgroundChanger.resultBitmap;
        assertEquals(photo.getWidth(), result.getWidth());
        assertEquals(0, Color.alpha(result.getPixel(200, 200)));
        assertEquals(Color.RED, result.getPixel(200, 10));
    }

    @Test
    public void undoRedoRestoreAndPanKeepTheHistory() throws Exception {
        Activity_ErasePhoto a = open(BlurEditorTest.solid(Color.RED));
        EraseView v = a.eraseView;
        a.findViewById(R.id.modeLayout5).performClick();
        stroke(v);
        a.findViewById(R.id.lay_undo).performClick();
        assertEquals(255, midAlpha(v));
        a.findViewById(R.id.lay_redo).performClick();
        assertEquals(0, midAlpha(v));

        // The restore brush paints the original back, as a step of its own.
        a.findViewById(R.id.modeLayout9).performClick();
        stroke(v);
        assertEquals(255, midAlpha(v));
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
    public void withoutAPictureTheScreenSaysWaitAndCloses() throws Exception {
        Activity_ErasePhoto a = open(null);
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.wait_while_image_saving), ShadowToast.getTextOfLatestToast());
    }
}
