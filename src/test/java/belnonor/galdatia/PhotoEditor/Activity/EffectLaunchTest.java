/*
 * Checks how Activity_PhotoEditor launches each effect editor from its option and effect lists,
 * using open() and clickItem() from PhotoEditorTest. next() waits for the intent started for a
 * result, removes it and checks the target class and request code 900. cutOutEditor() seeds a
 * cached cut-out and resets BitmapHelper.cropCleared before picking an effect. It then checks that
 * the editor got the current photo in its static field, that the original was cached at the same
 * width and that the old cut-out was cleared. The single test walks the blur, drip, neon,
 * background and profile-frame launches in turn on one activity.
 */
package belnonor.galdatia.PhotoEditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.Supplier;

import app.effects.BitmapHelper;

/**
 * Where the photo editor starts the effect editors: each gets the current photo (in its static
 * field, and for the cut-out editors as the cached original with the old cut-out cleared) and is
 * started for request 900, whose "done" result the editor loads back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectLaunchTest {

    /**
     * Removes the intent it reads, so each later call sees the next launch; fails if the class or
     * request code differs.
     */
    static ShadowActivity.IntentForResult next(Activity_PhotoEditor a, Class<?> screen) throws Exception {
        BackgroundChangerTest.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(screen.getName(), sent.intent.getComponent().getClassName());
        assertEquals(900, sent.requestCode);
        return sent;
    }

    static void cutOutEditor(Activity_PhotoEditor a, int item, Class<?> screen, Supplier<Bitmap> handed) throws Exception {
        // A 5x5 cut-out is written first, so the null load afterwards shows the launch removed it
        // rather than it never existing.
        BitmapHelper.saveBitmapPng(a, Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888), "temp_croped_bitmap.png");
        // Reset to false, so the true read after the launch can only come from this launch.
        BitmapHelper.cropCleared = false;
        PhotoEditorTest.clickItem(a.optionList, PhotoEditorTest.EFFECTS);
        PhotoEditorTest.clickItem(a.effectList, item);
        next(a, screen);
        Bitmap current = Activity_PhotoEditor.editorView.getCurrentBitmap();
        assertSame(current, handed.get());
        // Only widths are compared, since the cached original is decoded into a different object.
        assertEquals(current.getWidth(), BitmapHelper.loadCachedBitmap(a, "temp_original_bitmap.png").getWidth());
        assertTrue(BitmapHelper.cropCleared);
        assertEquals(null, BitmapHelper.loadCachedBitmap(a, "temp_croped_bitmap.png"));
    }

    @Test
    public void eachEffectOptionHandsThePhotoToItsEditor() throws Exception {
        Activity_PhotoEditor a = PhotoEditorTest.open();
        // Cleared, so the identity check below passes only if the blur launch set it.
        BitmapHelper.previewBitmap = null;
        // Option 6 opens the blur editor directly, without the effect list.
        PhotoEditorTest.clickItem(a.optionList, 6);
        next(a, Activity_BlurEditor.class);
        assertSame(Activity_PhotoEditor.editorView.getCurrentBitmap(), BitmapHelper.previewBitmap);

        // Effect positions 1, 3 and 4 open the drip, neon and background editors, each handed the
        // photo in its sourceBitmap.
        cutOutEditor(a, 1, Activity_DripEditor.class, () -> Activity_DripEditor.sourceBitmap);
        cutOutEditor(a, 3, Activity_NeonPhotoEditor.class, () -> Activity_NeonPhotoEditor.sourceBitmap);
        cutOutEditor(a, 4, Activity_BackgroundChanger.class, () -> Activity_BackgroundChanger.sourceBitmap);

        // The profile frame gets no cache checks; nulling its field first gives the identity check
        // below meaning.
        Activity_ProfileFrame.sourceBitmap = null;
        PhotoEditorTest.clickItem(a.optionList, PhotoEditorTest.EFFECTS);
        PhotoEditorTest.clickItem(a.effectList, 5);
        next(a, Activity_ProfileFrame.class);
        assertSame(Activity_PhotoEditor.editorView.getCurrentBitmap(), Activity_ProfileFrame.sourceBitmap);
    }
}
