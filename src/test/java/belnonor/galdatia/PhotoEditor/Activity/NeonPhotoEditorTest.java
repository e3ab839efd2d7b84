/*
 * Runs the neon editor against a local content server that each test starts and stops, with
 * ServerConfig pointed at it so category and frame requests stay on this machine. open clears any
 * saved crop result and mask, puts the photo in the static sourceBitmap and also saves it under a
 * fixed file name before building the activity. Tests then wait for currentBitmap, the cut-out,
 * and pick a frame, round-trip through the erase screen, or feed NeonDataCallback a reply
 * directly.
 */
package belnonor.galdatia.PhotoEditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;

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

import app.config.ServerConfig;
import app.editor.actions.NeonDataCallback;
import app.effects.BitmapHelper;
import belnonor.galdatia.R;
import contentserver.ContentServer;

/**
 * The neon editor as the photo editor opens it (DelegateAdapter): the photo in sourceBitmap and
 * the cached original, the old cut-out cleared; frames from the content server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NeonPhotoEditorTest {
    ContentServer content;

    @Before
    public void startServer() throws Exception {
        // The server is started with port 0 and serves the stub files. Its actual port is read
        // back below.
        content = ContentServer.start(0, new File("stubs/contentserver/files"));
        // These URLs are static and have to be in place before the activity is built and requests
        // its categories.
        ServerConfig.baseUrl = "http://127.0.0.1:" + content.port() + "/";
        ServerConfig.serverUrl = ServerConfig.baseUrl + "api/neon";
    }

    @After
    public void stopServer() throws Exception {
        // Each test starts a fresh server, so this one is stopped after every test.
        content.stop();
    }

    static Activity_NeonPhotoEditor open(Bitmap photo) {
        Context c = RuntimeEnvironment.getApplication();
        // Clearing both saved results means no cut-out from an earlier test reaches this one.
        BitmapHelper.saveCropResult(c, null);
        BitmapHelper.saveCropMaskResult(c, null);
        Activity_NeonPhotoEditor.sourceBitmap = photo;
        BitmapHelper.saveBitmapPng(c, photo, "temp_original_bitmap.png");
        return Robolectric.buildActivity(Activity_NeonPhotoEditor.class, new Intent(c, Activity_NeonPhotoEditor.class)).setup().get();
    }

    @Test
    public void outlinesTheCutOutPersonWithAPickedNeonFrameAndSaves() throws Exception {
        Activity_NeonPhotoEditor a = open(BackgroundChangerTest.person(300, 300));
        BackgroundChangerTest.await(() -> a.currentBitmap != null);
        Bitmap cut = a.currentBitmap;
        // The cut-out keeps the person's red centre and leaves the corner transparent.
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)));

        // One tab a category; its page lists the frames, and a tap puts the frame around the person.
        BackgroundChangerTest.await(() -> a.tabLayout.getTabCount() == 1 && a.viewPager.getChildCount() > 0);
        assertEquals("Spiral", a.tabLayout.getTabAt(0).getText().toString());
        RecyclerView grid = (RecyclerView) ((ViewGroup) a.viewPager).getChildAt(0);
        // The page's grid shows three frames; the second one is tapped.
        BackgroundChangerTest.await(() -> grid.getChildCount() == 3);
        grid.getChildAt(1).performClick();
        // Both image views must hold a drawable before saving: the static editorImageView and
        // sideImageView.
        BackgroundChangerTest.await(() -> Activity_NeonPhotoEditor.editorImageView.getDrawable() != null
                && a.sideImageView.getDrawable() != null);

        // Saving finishes with RESULT_OK, a "done" MESSAGE, and the composed picture in
        // BitmapHelper.previewBitmap at mainLayout's width.
        a.findViewById(R.id.img_save).performClick();
        BackgroundChangerTest.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("done", shadowOf(a).getResultIntent().getStringExtra("MESSAGE"));
        // The person over the photo, in the picked neon ring (its lower half in front of the person).
        Bitmap result = BitmapHelper.previewBitmap;
        assertEquals(a.mainLayout.getWidth(), result.getWidth());
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        // The frame's colour at 198/256 of the height, below the centre where the person is, shows
        // that part of the ring drawn in front of the person.
        assertEquals(Color.rgb(67, 160, 71), result.getPixel(result.getWidth() / 2, result.getHeight() * 198 / 256));
        // The photo's white still shows at the left edge, outside the ring.
        assertEquals(Color.WHITE, result.getPixel(2, result.getHeight() / 2));
    }

    @Test
    public void theEraseScreenTouchesUpTheCutOut() throws Exception {
        Activity_NeonPhotoEditor a = open(BackgroundChangerTest.person(300, 300));
        BackgroundChangerTest.await(() -> a.currentBitmap != null);
        a.findViewById(R.id.img_color).performClick();
        // The erase screen is started asynchronously, so the test waits until a started activity
        // for result is recorded.
        BackgroundChangerTest.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("openFromNeon", sent.intent.getStringExtra("openFrom"));
        // The cut-out is handed over by reference in the static cachedBitmap, not through the
        // intent.
        assertSame(a.currentBitmap, Activity_ErasePhoto.cachedBitmap);
        Activity_NeonPhotoEditor.resultBitmap = BlurEditorTest.solid(Color.BLUE);
        // A RESULT_OK makes the editor adopt the static resultBitmap itself as its new cut-out.
        shadowOf(a).receiveResult(sent.intent, Activity.RESULT_OK, null);
        assertSame(Activity_NeonPhotoEditor.resultBitmap, a.currentBitmap);
    }

    @Test
    public void anEmptyListFromTheServerLeavesTheEditorWithoutPages() {
        Activity_NeonPhotoEditor a = open(BackgroundChangerTest.person(300, 300));
        // Categories and tabs are emptied first, so only the reply below decides the page count.
        a.categoryList.clear();
        a.tabLayout.removeAllTabs();
        // The reply is handed to the callback directly, without any network round trip, and its
        // empty spiral_data list gives no pages.
        new NeonDataCallback(a).onResult("{\"status\":200,\"spiral_data\":[]}");
        assertEquals(0, a.viewPager.getAdapter().getCount());
    }
}
