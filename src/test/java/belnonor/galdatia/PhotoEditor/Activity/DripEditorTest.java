/*
 * Tests Activity_DripEditor with native graphics and a local ContentServer answering at
 * server.ServerConfig.apiUrl. open() sets the static sourceBitmap, clears the cached cut-out and
 * mask, saves the photo as temp_original_bitmap.png and builds the activity, borrowing person()
 * and await() from BackgroundChangerTest. The first test follows the cut-out into middleDripView,
 * the two served catalogues, a picked background, a colour swatch and the save. The second checks
 * the round trip to the erase screen and that only RESULT_OK takes its bitmap.
 */
package belnonor.galdatia.PhotoEditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import app.effects.BitmapHelper;
import belnonor.galdatia.R;
import contentserver.ContentServer;

/**
 * The drip editor as the photo editor opens it (PostAdCallback kind 1): the photo in sourceBitmap
 * and the cached original, the old cut-out cleared.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DripEditorTest {
    /**
     * Serves the files that the ServerConfig in package server, not app.config, points at.
     */
    ContentServer content;

    @Before
    public void startServer() throws Exception {
        content = ContentServer.start(0, new File("stubs/contentserver/files"));
        server.ServerConfig.baseUrl = "http://127.0.0.1:" + content.port() + "/";
        // Both URLs are static; the base is set first because the API URL is built from it.
        server.ServerConfig.apiUrl = server.ServerConfig.baseUrl + "api/drip";
    }

    @After
    public void stopServer() throws Exception {
        content.stop();
    }

    static Activity_DripEditor open(Bitmap photo) {
        Context c = RuntimeEnvironment.getApplication();
        Activity_DripEditor.sourceBitmap = photo;
        BitmapHelper.saveCropResult(c, null);
        BitmapHelper.saveCropMaskResult(c, null);
        BitmapHelper.saveBitmapPng(c, photo, "temp_original_bitmap.png");
        return Robolectric.buildActivity(Activity_DripEditor.class, new Intent(c, Activity_DripEditor.class)).setup().get();
    }

    @Test
    public void cutsThePersonOutListsDripsColoursAndSaves() throws Exception {
        Activity_DripEditor a = open(BackgroundChangerTest.person(300, 300));
        BackgroundChangerTest.await(() -> a.editedBitmap != null);
        // (2,2) lies in the white margin of the 300x300 photo, so it must be transparent after the
        // cut.
        Bitmap cut = a.editedBitmap;
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
        // The middle layer shows the very cut-out object.
        assertSame(cut, ((android.graphics.drawable.BitmapDrawable) a.middleDripView.getDrawable()).getBitmap());

        // Drip styles and backgrounds come from the content server.
        BackgroundChangerTest.await(() -> a.textureRecycler.getAdapter() != null && a.stickerRecycler.getAdapter() != null);
        // Three drip styles and three backgrounds are expected from the served files.
        assertEquals(3, a.textureRecycler.getAdapter().getItemCount());
        assertEquals(3, a.stickerRecycler.getAdapter().getItemCount());

        // A picked background lies behind the person.
        BackgroundChangerTest.await(() -> a.stickerRecycler.getChildCount() > 1);
        a.stickerRecycler.getChildAt(1).performClick();
        BackgroundChangerTest.await(() -> a.topDripView.getDrawable() != null);

        // A colour swatch colours the frame behind the person and the drip.
        a.findViewById(R.id.ivRedo).performClick();
        BackgroundChangerTest.await(() -> a.colorRecycler.getChildCount() > 2);
        RecyclerView colors = a.colorRecycler;
        colors.getChildAt(2).performClick();
        // The expected colour is the third palette entry parsed from its string form, the one the
        // clicked swatch shows.
        int picked = Color.parseColor(BitmapHelper.getColorPalette().get(2));
        assertEquals(picked, ((ColorDrawable) a.dripFrame.getBackground()).getColor());
        assertNotNull(a.bottomDripView.getColorFilter());

        // Saved once the screen is laid out with the colour list, as a user's later tap finds it.
        BackgroundChangerTest.await(() -> !a.getWindow().getDecorView().isLayoutRequested());
        a.findViewById(R.id.ivSaveLay).performClick();
        BackgroundChangerTest.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("done", shadowOf(a).getResultIntent().getStringExtra("MESSAGE"));
        Bitmap result = BitmapHelper.previewBitmap;
        // The saved preview is as wide as dripFrame, so it is rendered at frame size.
        assertEquals(a.dripFrame.getWidth(), result.getWidth());
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        // Where the cut-out was transparent, the saved corner is opaque, checked against an exact
        // RGB value.
        assertEquals(Color.rgb(67, 160, 71), result.getPixel(2, 2));
    }

    @Test
    public void theEraseScreenTouchesUpTheCutOut() throws Exception {
        Activity_DripEditor a = open(BackgroundChangerTest.person(300, 300));
        BackgroundChangerTest.await(() -> a.editedBitmap != null);
        // ivDone opens the erase screen for a result, passing scaledBitmap through the static
        // cachedBitmap and tagging the caller as openFromDrip.
        a.findViewById(R.id.ivDone).performClick();
        BackgroundChangerTest.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Activity_ErasePhoto.class.getName(), sent.intent.getComponent().getClassName());
        assertEquals("openFromDrip", sent.intent.getStringExtra("openFrom"));
        assertSame(a.scaledBitmap, Activity_ErasePhoto.cachedBitmap);

        Bitmap erased = BlurEditorTest.solid(Color.BLUE);
        Activity_DripEditor.resultBitmap = erased;
        // A cancelled result leaves editedBitmap alone even though resultBitmap is set.
        shadowOf(a).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        assertEquals(false, a.editedBitmap == erased);
        // Only RESULT_OK adopts the static resultBitmap.
        shadowOf(a).receiveResult(sent.intent, Activity.RESULT_OK, null);
        assertSame(erased, a.editedBitmap);
    }
}
