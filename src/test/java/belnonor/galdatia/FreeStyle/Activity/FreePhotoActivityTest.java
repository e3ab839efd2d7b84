/*
 * Tests FreePhotoActivity, which takes its photos from the static MainActivity.selectedImagePaths.
 * A ContentServer on a free port serves frames, and the static ServerConfig URLs are pointed at it
 * before each test. The tests check the framed and tilted photo items and one-finger dragging.
 * They check fetching and downloading frames, saving the canvas, double-tap clearing, switching
 * between bars and the offline case. They also check adding photos through the system picker
 * result. Each test builds the activity with open(), which resets the shared path list first.
 */
package belnonor.galdatia.FreeStyle.Activity;

import static belnonor.galdatia.PhotoEditor.Activity.BackgroundChangerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import belnonor.galdatia.R;
import collage.StickerItem;
import config.ServerConfig;
import contentserver.ContentServer;

/** The free-style collage as the home screen opens it: the picked paths in MainActivity.selectedImagePaths. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreePhotoActivityTest {
    /**
     * Created fresh for each test by startServer and stopped by stopServer.
     */
    ContentServer server;

    @Before
    public void startServer() throws Exception {
        // A free port, so a content server already on the setting's port (a start run) does not clash.
        server = ContentServer.start(0, new File("stubs/contentserver/files"));
        // ServerConfig is static, so every test, and the activity under test, talks to this test's
        // server.
        ServerConfig.baseUrl = "http://127.0.0.1:" + server.port() + "/";
        ServerConfig.endpoint = ServerConfig.baseUrl + "api/freestyle";
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }


    /**
     * Writes a 200x150 PNG of one colour to the cache and returns its path. The framed-size check
     * depends on these dimensions.
     */
    static String photo(String name, int color) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Bitmap b = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(c.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    static FreePhotoActivity open(String... paths) {
        // The path list is static, so it is cleared to keep photos from earlier tests off the
        // canvas.
        MainActivity.selectedImagePaths.clear();
        for (String p : paths) MainActivity.selectedImagePaths.add(p);
        Context c = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(FreePhotoActivity.class, new Intent(c, FreePhotoActivity.class)).setup().get();
    }

    /**
     * Sends a single-pointer event that is both started and timed now, straight to the view's
     * touch handling.
     */
    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void pickedPhotosAreFramedTiltedItemsThatDragAndFramesComeFromTheServer() throws Exception {
        // Of the four paths, only the first and last are readable photos.
        FreePhotoActivity a = open(photo("a.png", Color.RED), "", "/nowhere/gone.png", photo("b.png", Color.BLUE));
        // The empty path and the missing file are skipped with a toast; the two photos are placed.
        assertEquals(a.getString(R.string.file_broken), ShadowToast.getTextOfLatestToast());
        assertEquals(2, a.collageView.items.size());
        assertEquals(2, a.stickerCount);
        // Item 1 was added last, so it is the blue photo and lies on top.
        StickerItem top = a.collageView.items.get(1);
        Bitmap framed = ((BitmapDrawable) top.drawable).getBitmap();
        // 200x150 + a 10 px white border = 220x170, tilted 350 degrees: about 246x206.
        assertTrue(framed.getWidth() > 240 && framed.getWidth() < 252);
        assertEquals(Color.BLUE, framed.getPixel(framed.getWidth() / 2, framed.getHeight() / 2));
        // The tilt leaves the corners of the bounding bitmap transparent, while the centre keeps
        // the photo's colour.
        assertEquals(0, Color.alpha(framed.getPixel(0, 0)));

        // One finger on the pile drags the topmost photo only.
        float x = top.centerX, y = top.centerY;
        touch(a.collageView, MotionEvent.ACTION_DOWN, x, y);
        touch(a.collageView, MotionEvent.ACTION_MOVE, x + 40, y + 30);
        touch(a.collageView, MotionEvent.ACTION_UP, x + 40, y + 30);
        // The top item follows the full 40, 30 move, and item 0 keeps its place.
        assertEquals(x + 40, top.centerX, 0.01f);
        assertEquals(y + 30, top.centerY, 0.01f);
        StickerItem other = a.collageView.items.get(0);
        assertEquals(x, other.centerX, 0.01f);

        // The frames button fetches the frame list and opens the frames bar.
        a.cropLayout.performClick();
        assertEquals(View.VISIBLE, a.bottomBar.getVisibility());
        assertEquals(View.GONE, a.headerLayout.getVisibility());
        // The served frame list has three entries.
        await(() -> a.toolsList.getAdapter() != null && a.toolsList.getAdapter().getItemCount() == 3);
        // A tapped frame is downloaded into the app's files and shown over the canvas.
        a.toolsList.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        a.toolsList.layout(0, 0, 320, 100);
        a.toolsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        File frame = new File(a.getFilesDir(), "PicMix - Photo Collage Maker/Frames/1.png");
        // The download finishes only once the file has content and the frame is set on saveButton
        // as a BitmapDrawable.
        await(() -> frame.length() > 0 && a.saveButton.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void saveWritesTheCanvasAndOpensTheSaveScreen() throws Exception {
        FreePhotoActivity a = open(photo("c.png", Color.GREEN));
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping titleText saves the canvas to ServerConfig.savedPath, in a folder named by
        // ServerConfig.fileNamePrefix.
        a.titleText.performClick();
        File saved = new File(ServerConfig.savedPath);
        assertTrue(saved.getParentFile().getPath().endsWith("/" + ServerConfig.fileNamePrefix));
        assertTrue(saved.length() > 0);
        assertEquals(a.getString(R.string.saved_in), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SaveImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(saved.getPath(), next.getStringExtra("img_path"));
    }

    @Test
    public void doubleTapAsksBeforeClearingTheCanvasAndTheBarsSwitch() throws Exception {
        FreePhotoActivity a = open(photo("d.png", Color.RED), photo("e.png", Color.BLUE));
        StickerItem top = a.collageView.items.get(1);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            // Two taps, 100 ms apart and each held for 20 ms, on the top item make a double tap.
            a.collageView.dispatchTouchEvent(MotionEvent.obtain(t + i * 100, t + i * 100, MotionEvent.ACTION_DOWN, top.centerX, top.centerY, 0));
            a.collageView.dispatchTouchEvent(MotionEvent.obtain(t + i * 100, t + i * 100 + 20, MotionEvent.ACTION_UP, top.centerX, top.centerY, 0));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Confirming clears every item and resets stickerCount to 0.
        dialog.findViewById(R.id.btnDeleteSticks).performClick();
        assertEquals(0, a.collageView.items.size());
        assertEquals(0, a.stickerCount);

        // The sticker button opens the bottom panel; the other one brings the header back.
        a.colorLayout.performClick();
        assertEquals(View.VISIBLE, a.bottomLayout.getVisibility());
        assertEquals(View.GONE, a.headerLayout.getVisibility());
        a.flipLayout.performClick();
        assertEquals(View.VISIBLE, a.headerLayout.getVisibility());
        assertEquals(View.GONE, a.bottomLayout.getVisibility());

        // Offline, the frames button only says so.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        a.cropLayout.performClick();
        assertEquals(a.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // Offline, the bottom bar stays hidden and the header stays shown.
        assertEquals(View.GONE, a.bottomBar.getVisibility());
        assertEquals(View.VISIBLE, a.headerLayout.getVisibility());
    }

    @Test
    public void photosPickedLaterJoinTheCanvasWithAHintOnce() throws Exception {
        FreePhotoActivity a = open(photo("f.png", Color.RED));
        // resizeLayout hides the header and launches the system photo picker for a result.
        a.resizeLayout.performClick();
        assertEquals(View.GONE, a.headerLayout.getVisibility());
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        Uri g = Uri.fromFile(new File(photo("g.png", Color.GREEN)));
        ClipData clip = ClipData.newRawUri("", g);
        clip.addItem(new ClipData.Item(Uri.fromFile(new File(photo("h.png", Color.BLUE)))));
        // The first clip item is the same photo as the data URI. The count of 3 shows that it is
        // added once, not twice.
        Intent data = new Intent().setData(g);
        data.setClipData(clip);
        // Toasts are cleared so that the count below covers only this result.
        ShadowToast.reset();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, data);
        assertEquals(3, a.collageView.items.size());
        assertEquals(3, a.stickerCount);
        // Two new photos bring a single hint toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(a.getString(R.string.select_photo_text), ShadowToast.getTextOfLatestToast());
    }
}
