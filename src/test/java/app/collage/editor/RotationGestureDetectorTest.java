/*
 * Feeds synthetic MotionEvents to RotationGestureDetector and reads the rotationDelta it reports
 * to its listener. The first test turns a second finger and checks both angle values and that a
 * cancel stops reports. The second test calls CallbackWrapper.onRotate with a zero delta on a
 * sticker already turned 178° and reads the angle back from the sticker's matrix.
 */
package app.collage.editor;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Two-finger rotation of a collage item: the detector reports the turn of the finger line. */
@RunWith(RobolectricTestRunner.class)
public class RotationGestureDetectorTest {

    /**
     * Each pointer's id equals its array index, so pointer 1 in the pointer-down action matches
     * the second point.
     */
    private static MotionEvent event(int action, float[][] points) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        return MotionEvent.obtain(0, 0, action, points.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void turningTheSecondFingerReportsTheAngle() {
        // NaN marks "no report", since an actual report of 0 would be indistinguishable from an
        // untouched 0.
        float[] angle = {Float.NaN};
        RotationGestureDetector detector = new RotationGestureDetector(d -> angle[0] = d.rotationDelta);
        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, new float[][]{{0, 0}}));
        detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                new float[][]{{0, 0}, {100, 0}}));
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, new float[][]{{0, 0}, {0, 100}}));
        // The finger line starts at 0° and ends at (0,100), atan2 90°, and the detector reports
        // -90, the start angle minus the current one.
        assertEquals(-90f, angle[0], 0.01f);

        // Past half a turn the angle wraps into (-180, 180].
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, new float[][]{{0, 0}, {-100, -1}}));
        // (-100,-1) lies at atan2 ≈ -179.43°, and 0 - (-179.43) = 179.43, still measured against
        // the line at pointer down, not the previous move.
        assertEquals(179.43f, angle[0], 0.01f);

        // A cancelled gesture reports nothing more.
        detector.onTouchEvent(event(MotionEvent.ACTION_CANCEL, new float[][]{{0, 0}, {0, 100}}));
        angle[0] = Float.NaN;
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, new float[][]{{0, 0}, {100, 100}}));
        // assertEquals on floats treats NaN as equal to NaN, so this passes only if no callback
        // ran after the cancel.
        assertEquals(Float.NaN, angle[0], 0f);
    }

    @Test
    public void aStickerTurnedNearlyHalfWaySnapsToHalfATurn() {
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        TextOverlayView view = new TextOverlayView(RuntimeEnvironment.getApplication(), b, null, b, b, 0, "");
        // 178° about the bitmap's centre, two degrees short of half a turn.
        view.canvas.canvasMatrix.postRotate(178f, 50f, 50f);
        RotationGestureDetector detector = new RotationGestureDetector(null);
        // With a zero delta, any change of angle can only come from the snapping in onRotate.
        detector.rotationDelta = 0f;
        new app.keyframes.CallbackWrapper(view, 0).onRotate(detector);
        float[] v = new float[9];
        view.canvas.canvasMatrix.getValues(v);
        // v[0] is cos and v[1] is -sin of the turn, so atan2 gives the angle; taking the absolute
        // value accepts either 180 or -180.
        assertEquals(180f, Math.abs((float) Math.toDegrees(Math.atan2(v[1], v[0]))), 0.5f);
    }
}
