/*
 * Drives the colour splash editor on a solid orange photo placed in BitmapHelper.previewBitmap,
 * which the view shows grey until it is brushed. The tests reach the activity's state through its
 * static fields: splashView, history, radiusSeekBar and alphaSeekBar. They paint with
 * BlurEditorTest.stroke through the view's imageMatrix and sample pixels of resultBitmap. The
 * first test covers a brush stroke and done; the second covers swatches, the move tool, the
 * sliders, reset and back.
 */
package belnonor.galdatia.PhotoEditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.effects.BitmapHelper;
import belnonor.galdatia.PhotoEditor.Class.Class_SplashView;
import belnonor.galdatia.R;

/** The colour splash editor as the photo editor opens it (photo in BitmapHelper.previewBitmap). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashEffectTest {
    /**
     * All three channels differ (255, 136, 0), so grey() rejects ORANGE and any pixel brushed back
     * to it.
     */
    static final int ORANGE = Color.rgb(255, 136, 0);

    /**
     * The photo must be in previewBitmap before the build, and idling the main looper runs the
     * posted work so that splashView and its resultBitmap are ready.
     */
    static Activity_SplashEffect open() {
        BitmapHelper.previewBitmap = BlurEditorTest.solid(ORANGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_SplashEffect.class);
        Activity_SplashEffect a = Robolectric.buildActivity(Activity_SplashEffect.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * A pixel counts as grey only when red, green and blue are equal, so ORANGE fails because 255
     * is not 136.
     */
    static boolean grey(int c) {
        return Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c);
    }

    /**
     * The stroke crosses (200, 200), while the check on (200, 5) near the top edge expects an
     * untouched pixel.
     */
    static int mid(Class_SplashView v) {
        return v.resultBitmap.getPixel(200, 200);
    }

    @Test
    public void brushingColoursThePhotoBackAndDoneHandsItToTheEditor() {
        Activity_SplashEffect a = open();
        Class_SplashView v = Activity_SplashEffect.splashView;
        assertTrue(grey(mid(v)));
        BlurEditorTest.stroke(v, v.imageMatrix);
        assertEquals(ORANGE, mid(v));
        assertTrue(grey(v.resultBitmap.getPixel(200, 5)));
        // One stroke adds exactly one history entry.
        assertEquals(1, Activity_SplashEffect.history.size());

        a.findViewById(R.id.iv_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("done", shadowOf(a).getResultIntent().getStringExtra("MESSAGE"));
        // Done publishes the view's own resultBitmap instance, not a copy.
        assertSame(v.resultBitmap, BitmapHelper.previewBitmap);
    }

    @Test
    public void tabsSwatchesAndSlidersChangeWhatTheBrushPaints() {
        Activity_SplashEffect a = open();
        Class_SplashView v = Activity_SplashEffect.splashView;

        // A picked colour tints the brushed photo.
        RecyclerView list = a.findViewById(R.id.list_snaps);
        // Item 1 of the swatch list gives a colour that is neither orange nor grey.
        list.getChildAt(1).performClick();
        BlurEditorTest.stroke(v, v.imageMatrix);
        int tinted = mid(v);
        assertNotEquals(ORANGE, tinted);
        assertTrue(!grey(tinted));

        // The grey brush paints grey back.
        a.findViewById(R.id.second_swatch_img).performClick();
        // A colorMode of -2 marks the grey brush.
        assertEquals(-2, v.colorMode);
        BlurEditorTest.stroke(v, v.imageMatrix);
        assertTrue(grey(mid(v)));

        // The move tool does not paint.
        a.findViewById(R.id.first_swatch_img).performClick();
        // The first swatch returns to the colour brush, and the fourth then selects the move tool.
        // The pixel stays grey from the previous stroke.
        a.findViewById(R.id.fourth_swatch_img).performClick();
        BlurEditorTest.stroke(v, v.imageMatrix);
        assertTrue(grey(mid(v)));

        // Sliders: radius progress + 10 over the zoom, alpha progress + 15.
        Activity_SplashEffect.radiusSeekBar.setProgress(40);
        // The brush width is progress plus 10, divided by zoom: 40 + 10 = 50, so at a zoom of 2
        // the width is 25.
        assertEquals(50f / v.zoom, v.brushWidth, 0.001f);
        Activity_SplashEffect.alphaSeekBar.setProgress(0);
        // Alpha is progress plus 15, so 0 gives 15.
        assertEquals(15, v.alpha);

        // A faint brush only tints the grey a little.
        a.findViewById(R.id.first_swatch_img).performClick();
        BlurEditorTest.stroke(v, v.imageMatrix);
        int faint = mid(v);
        // At full strength, orange would leave red 255 above blue. At alpha 15 the gap must stay
        // between 1 and 39.
        assertTrue(Color.red(faint) - Color.blue(faint) > 0 && Color.red(faint) - Color.blue(faint) < 40);

        // Reset starts over from the grey photo with no history.
        a.findViewById(R.id.ll_back).performClick();
        assertTrue(grey(mid(v)));
        // Reset clears the history as well as the painted pixels.
        assertEquals(0, Activity_SplashEffect.history.size());

        // Back hands nothing back.
        Bitmap photo = BitmapHelper.previewBitmap;
        a.findViewById(R.id.back_img).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertSame(photo, BitmapHelper.previewBitmap);
    }
}
