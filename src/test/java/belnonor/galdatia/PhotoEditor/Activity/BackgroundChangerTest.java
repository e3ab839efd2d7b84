/*
 * Tests Activity_BackgroundChanger with native Robolectric graphics, so real pixels can be
 * checked, and with a local ContentServer serving the background catalogue at
 * ServerConfig.backgroundApiUrl. open() reproduces the photo editor's handoff: it clears the saved
 * cut-out and mask, puts the photo in the static sourceBitmap and caches it as
 * temp_original_bitmap.png before building the activity. person() draws a subject for the cut-out
 * to find, and await() pumps the main looper while background threads work. The first test follows
 * the cut-out, the erase round trip, a background download and the save; the second uses a photo
 * with nobody in it and walks the colour, blur and crop tabs.
 */
package belnonor.galdatia.PhotoEditor.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.config.ServerConfig;
import app.effects.BitmapHelper;
import belnonor.galdatia.R;
import contentserver.ContentServer;

/**
 * The background changer as the photo editor opens it: the photo in sourceBitmap and in the cached
 * temp_original_bitmap.png, the old cut-out cleared; the person is cut out and backgrounds listed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundChangerTest {
    /**
     * Started fresh for each test on a free port; both ServerConfig URLs are static, so each setup
     * rewrites them.
     */
    ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0, new File("stubs/contentserver/files"));
        ServerConfig.baseUrl = "http://127.0.0.1:" + server.port() + "/";
        ServerConfig.backgroundApiUrl = ServerConfig.baseUrl + "api/backgrounds";
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** A white photo with a red square (the person) in the middle. */
    public static Bitmap person(int w, int h) {
        // For 300x300 the red square spans 100 to 200 on both axes, so the centre (150,150) is red
        // and a corner such as (3,3) is white background.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        Paint p = new Paint();
        p.setColor(Color.RED);
        new Canvas(b).drawRect(w / 3f, h / 3f, 2 * w / 3f, 2 * h / 3f, p);
        return b;
    }

    /** Runs main-looper work and waits for background threads until done holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 50 ms looper time plus a 10 ms real sleep, ending as soon as done
        // holds; the final assert fails the test if it never held, after about 5 s of real
        // sleeping.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static Activity_BackgroundChanger open(Bitmap photo) {
        Context c = RuntimeEnvironment.getApplication();
        // Null clears any cut-out and mask cached by another test, so the activity has to compute
        // its own.
        BitmapHelper.saveCropResult(c, null);
        BitmapHelper.saveCropMaskResult(c, null);
        Activity_BackgroundChanger.sourceBitmap = photo;
        // Both the static field and the cached file are in place before setup() runs onCreate.
        BitmapHelper.saveBitmapPng(c, photo, "temp_original_bitmap.png");
        return Robolectric.buildActivity(Activity_BackgroundChanger.class,
                new Intent(c, Activity_BackgroundChanger.class)).setup().get();
    }

    @Test
    public void cutsThePersonOutListsBackgroundsAndSaves() throws Exception {
        Activity_BackgroundChanger a = open(person(300, 300));
        // currentBitmap is filled only when the cut-out finishes off the main thread.
        await(() -> a.currentBitmap != null);
        Bitmap cut = a.currentBitmap;
        // The square's centre stays red and the white corner turns fully transparent, showing that
        // the subject was separated from the background.
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
        assertEquals(0, Color.alpha(cut.getPixel(3, 3)));
        // The cut-out is also cached as temp_croped_bitmap.png, the same name EffectLaunchTest
        // seeds and then expects cleared.
        assertNotNull(BitmapHelper.loadCachedBitmap(a, "temp_croped_bitmap.png"));

        // The erase button opens the erase screen on the cut-out; its result replaces the preview.
        a.findViewById(R.id.ic_zoom_in_blur).performClick();
        // The erase screen is started only after an asynchronous step, hence the wait rather than
        // an immediate read.
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Activity_ErasePhoto.class.getName(), sent.intent.getComponent().getClassName());
        assertEquals("openFromBG", sent.intent.getStringExtra("openFrom"));
        // The cut-out reaches the erase screen through a static field, not an intent extra, and
        // must be the very workingBitmap object.
        assertSame(a.workingBitmap, Activity_ErasePhoto.cachedBitmap);
        // The static resultBitmap is set before RESULT_OK is delivered, and the activity is
        // expected to show that exact object afterwards.
        Activity_BackgroundChanger.resultBitmap = BlurEditorTest.solid(Color.BLUE);
        shadowOf(a).receiveResult(sent.intent, Activity.RESULT_OK, null);
        assertSame(Activity_BackgroundChanger.resultBitmap, a.currentBitmap);

        // The background list comes from the content server.
        await(() -> a.thumbnailList.getAdapter() != null && a.thumbnailList.getChildCount() > 1);
        assertEquals(3, a.thumbnailList.getAdapter().getItemCount());
        // A picked background is downloaded once and shown behind the person.
        android.graphics.drawable.Drawable before = a.canvasImage.getDrawable();
        a.thumbnailList.getChildAt(1).performClick();
        await(() -> a.canvasImage.getDrawable() != before && a.canvasImage.getDrawable() != null);
        Bitmap bg = ((android.graphics.drawable.BitmapDrawable) a.canvasImage.getDrawable()).getBitmap();
        // The served file is read straight from the stub folder, and its first pixel and width are
        // compared with what the view shows.
        Bitmap served = android.graphics.BitmapFactory.decodeFile("stubs/contentserver/files/bg/2.png");
        assertEquals(served.getPixel(0, 0), bg.getPixel(0, 0));
        assertEquals(served.getWidth(), bg.getWidth());

        // btnReset saves: the activity finishes with RESULT_OK and "done" in MESSAGE, leaving a
        // preview as wide as previewContainer in BitmapHelper.previewBitmap.
        a.findViewById(R.id.btnReset).performClick();
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("done", shadowOf(a).getResultIntent().getStringExtra("MESSAGE"));
        assertEquals(a.previewContainer.getWidth(), BitmapHelper.previewBitmap.getWidth());
    }

    @Test
    public void aPhotoWithNobodyInItSaysSoAndTabsPickOneFilterAtATime() throws Exception {
        // An all-white photo with no subject in it.
        Bitmap empty = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        empty.eraseColor(Color.WHITE);
        Activity_BackgroundChanger a = open(empty);
        await(() -> a.currentBitmap != null);
        // The centre is fully transparent, so the whole picture was treated as background.
        assertEquals(0, Color.alpha(a.currentBitmap.getPixel(100, 100)));
        assertEquals(a.getString(2131886534), ShadowToast.getTextOfLatestToast());

        // The colour tab shows solidColorButton and starts the slider at 100.
        a.findViewById(R.id.colorTab).performClick();
        assertEquals(View.VISIBLE, a.solidColorButton.getVisibility());
        assertEquals(100, a.intensitySeekBar.getProgress());
        // Moving the slider to 150 puts a colour filter on the preview.
        a.intensitySeekBar.setProgress(150);
        assertNotNull(a.previewImage.getColorFilter());
        a.findViewById(R.id.blurTab).performClick();
        // The colour filter is baked into the picture before the next tab's button shows.
        assertEquals(View.INVISIBLE, a.solidColorButton.getVisibility());
        assertEquals(View.VISIBLE, a.textureButton.getVisibility());
        Bitmap baked = ((android.graphics.drawable.BitmapDrawable) a.previewImage.getDrawable()).getBitmap();
        // The baked bitmap is as wide as the preview view, so it was drawn at view size.
        assertEquals(a.previewImage.getWidth(), baked.getWidth());

        // Exposure at the slider's middle leaves the colours as they are.
        a.findViewById(R.id.cropTab).performClick();
        // Going to 150 and back to 100 makes sure a change event fires at 100, where the matrix
        // must be the identity.
        a.intensitySeekBar.setProgress(150);
        a.intensitySeekBar.setProgress(100);
        ColorMatrix exposure = new ColorMatrix();
        ((ColorMatrixColorFilter) a.previewImage.getColorFilter()).getColorMatrix(exposure);
        assertArrayEquals(new ColorMatrix().getArray(), exposure.getArray(), 0f);
    }
}
