/*
 * Drives the profile frame editor against a local content server. Setup starts the server and
 * points ServerConfig's base and frames URLs at it. The test hands the activity a red photo
 * through its static sourceBitmap, waits for the scaled preview and the frame list, picks a
 * different frame, then taps done. It checks the result and the bitmap left in
 * BitmapHelper.previewBitmap, and teardown stops the server.
 */
package belnonor.galdatia.PhotoEditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.effects.BitmapHelper;
import belnonor.galdatia.R;
import contentserver.ContentServer;
import network.ServerConfig;

/** The profile frame editor as the photo editor opens it (PostAdCallback kind 2). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileFrameTest {
    ContentServer content;

    @Before
    public void startServer() throws Exception {
        // Port 0 is passed, so the URLs below are built from whatever port content.port() reports.
        content = ContentServer.start(0, new File("stubs/contentserver/files"));
        ServerConfig.baseUrl = "http://127.0.0.1:" + content.port() + "/";
        ServerConfig.framesUrl = ServerConfig.baseUrl + "api/frames";
    }

    @After
    public void stopServer() throws Exception {
        content.stop();
    }

    @Test
    public void putsThePhotoInAFramePickedFromTheListAndSaves() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // The intent below carries no extras, so the photo reaches the activity only through this
        // static field, and it must be set before the activity is built.
        Activity_ProfileFrame.sourceBitmap = BlurEditorTest.solid(Color.RED);
        Activity_ProfileFrame a = Robolectric.buildActivity(Activity_ProfileFrame.class,
                new Intent(c, Activity_ProfileFrame.class)).setup().get();
        // Scaling finishes asynchronously, so the test polls rather than reading scaledBitmap
        // straight after setup.
        BackgroundChangerTest.await(() -> a.scaledBitmap != null);
        Bitmap shown = ((BitmapDrawable) a.previewView.getDrawable()).getBitmap();
        assertSame(a.scaledBitmap, shown);
        // A red centre pixel shows that the preview holds the source photo itself.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        // Waits until exactly three frame rows exist and a thumbnail is showing, so clicking child
        // 2 (the third row) picks a loaded frame.
        BackgroundChangerTest.await(() -> a.recyclerView.getChildCount() == 3 && a.thumbnailView.getDrawable() != null);
        Drawable before = a.thumbnailView.getDrawable();
        a.recyclerView.getChildAt(2).performClick();
        // The drawables are compared by identity, so the click must install a new Drawable object,
        // not redraw the old one.
        BackgroundChangerTest.await(() -> a.thumbnailView.getDrawable() != before);
        assertNotSame(before, a.thumbnailView.getDrawable());

        a.findViewById(R.id.iv_done).performClick();
        // Saving does not finish within the click, so the test waits for the activity to finish.
        BackgroundChangerTest.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("done", shadowOf(a).getResultIntent().getStringExtra("MESSAGE"));
        // The bitmap handed back is as wide as dripLayout, so it is rendered from that layout.
        assertEquals(a.dripLayout.getWidth(), BitmapHelper.previewBitmap.getWidth());
    }
}
