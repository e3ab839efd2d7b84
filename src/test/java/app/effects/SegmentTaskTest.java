package app.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicReference;

import belnonor.galdatia.PhotoEditor.Activity.BackgroundChangerTest;

/**
 * The cut-out every effect editor waits for: segmentation of the cached original through the
 * inference wrapper, its mask brought back to the photo's size, and the cache that spares a rerun.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SegmentTaskTest {

    /** Runs a task as an editor does and returns what its callback received. */
    static Bitmap run(Activity a, ProgressBar bar) throws Exception {
        AtomicReference<Bitmap> got = new AtomicReference<>();
        boolean[] done = {false};
        new SegmentTask(cutout -> { got.set(cutout); done[0] = true; }, a, bar).execute();
        BackgroundChangerTest.await(() -> done[0]);
        return got.get();
    }

    @Test
    public void aWidePhotoIsCutOutAtItsOwnSizeAndTheCutOutIsReused() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressBar bar = new ProgressBar(a);
        // Wider than the model's 513 pixels, so the mask is made smaller and stretched back.
        Bitmap photo = BackgroundChangerTest.person(1200, 600);
        BitmapHelper.saveCropResult(a, null);
        BitmapHelper.saveCropMaskResult(a, null);
        BitmapHelper.saveBitmapPng(a, photo, "temp_original_bitmap.png");

        Bitmap cut = run(a, bar);
        assertEquals(1200, cut.getWidth());
        assertEquals(600, cut.getHeight());
        assertEquals(Color.RED, cut.getPixel(600, 300));
        assertEquals(Color.RED, cut.getPixel(410, 210));
        assertEquals(0, Color.alpha(cut.getPixel(380, 300)));
        assertEquals(0, Color.alpha(cut.getPixel(10, 10)));
        assertEquals(View.GONE, bar.getVisibility());
        Bitmap mask = BitmapHelper.loadCachedBitmap(a, "temp_croped_mask_bitmap.png");
        assertEquals(1200, mask.getWidth());
        assertFalse(BitmapHelper.cropCleared);

        // The next editor on the same photo takes the cached cut-out instead of segmenting again.
        BitmapHelper.saveBitmapPng(a, BackgroundChangerTest.person(200, 200), "temp_original_bitmap.png");
        assertEquals(1200, run(a, bar).getWidth());

        // A new photo (the cache cleared) is segmented again.
        BitmapHelper.saveCropResult(a, null);
        BitmapHelper.saveCropMaskResult(a, null);
        assertEquals(200, run(a, bar).getWidth());
    }

    @Test
    public void withoutAnOriginalTheCallbackGetsNothing() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        BitmapHelper.saveCropResult(a, null);
        BitmapHelper.saveCropMaskResult(a, null);
        BitmapHelper.deleteCachedFile(a, "temp_original_bitmap.png");
        assertNull(run(a, new ProgressBar(a)));
        assertTrue(BitmapHelper.cropCleared);
        assertNull(new SegmentTask(c -> { }, a, null).segmentImage(null, new InferenceHolder()));
    }
}
