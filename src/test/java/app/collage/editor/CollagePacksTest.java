/*
 * Drives the collage editor under Robolectric against a content server started for each test from
 * stub files. The static ServerConfig URLs are pointed at that server before each test and put
 * back after it. The first test loads the sticker tabs, downloads a pack through the store
 * activity, then adds, drags and taps two stickers. The second test picks a served pattern as the
 * background. Both end in save, which idles the main looper, renders the collage view, clicks save
 * and decodes the image whose path the next started activity carries, so pixels can be sampled.
 */
package app.collage.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;

import app.editor.listeners.StickerListFragment;
import belnonor.galdatia.Collage.Activity.Activity_CollageEdit;
import belnonor.galdatia.Collage.Activity.Activity_StickerStore;
import belnonor.galdatia.Collage.Activity.CollageEditTest;
import belnonor.galdatia.Collage.Activity.GalleryPhotoTest;
import belnonor.galdatia.Collage.Fragment.Fragment_ParentSticker;
import belnonor.galdatia.PhotoEditor.Activity.BackgroundChangerTest;
import belnonor.galdatia.R;
import contentserver.ContentServer;
import server.ServerConfig;

/** The collage editor's sticker tabs and pattern packs, from the content server, into the saved collage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollagePacksTest {
    ContentServer server;
    String baseUrl, apiUrl;

    @Before
    public void startServer() throws Exception {
        // Port 0 is passed and the bound port is read back through server.port(), so the URLs
        // below can only be built after start returns.
        server = ContentServer.start(0, new File("stubs/contentserver/files"));
        // ServerConfig fields are static and outlive the test, so their previous values are kept
        // here for stopServer to restore.
        baseUrl = ServerConfig.baseUrl;
        apiUrl = ServerConfig.apiUrl;
        ServerConfig.baseUrl = "http://127.0.0.1:" + server.port() + "/";
        ServerConfig.apiUrl = ServerConfig.baseUrl + "api/drip";
    }

    @After
    public void stopServer() throws Exception {
        ServerConfig.baseUrl = baseUrl;
        ServerConfig.apiUrl = apiUrl;
        server.stop();
    }

    /**
     * A pure red and a pure blue photo let pixel checks tell which photo, or which sticker over
     * it, shows at a point.
     */
    static Activity_CollageEdit openRedBlue() throws Exception {
        return CollageEditTest.open(GalleryPhotoTest.photo("red", Color.RED), GalleryPhotoTest.photo("blue", Color.BLUE));
    }

    static Bitmap save(Activity_CollageEdit a) {
        // A frame passes, laying out the stickers added since.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        CollageEditTest.render(a.collageView);
        a.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The save click starts another activity whose "img_path" extra names the written file;
        // decoding it gives the bitmap the tests sample.
        return BitmapFactory.decodeFile(shadowOf(a).getNextStartedActivity().getStringExtra("img_path"));
    }

    /**
     * The bounds centre is in the sticker's own coordinates; mapping it through its canvasMatrix
     * gives the point in collage-view coordinates, comparable with collageRect.
     */
    static float[] centre(TextOverlayView sticker) {
        float[] c = {sticker.bounds.centerX(), sticker.bounds.centerY()};
        sticker.canvas.canvasMatrix.mapPoints(c);
        return c;
    }

    /** A finger on the collage area at a point of the collage view, as the window hands it on. */
    static void finger(Activity_CollageEdit a, int action, float x, float y) {
        // Touches go to the container, so the collage view's offset is added; with the view at
        // left 20, x = 100 arrives as 120.
        CollageEditTest.touch(a.collageContainer, action, x + a.collageView.getLeft(), y + a.collageView.getTop());
    }

    static void tapAt(Activity_CollageEdit a, float x, float y) {
        finger(a, MotionEvent.ACTION_DOWN, x, y);
        finger(a, MotionEvent.ACTION_UP, x, y);
        // Idling 400 ms lets any tap handling posted with a delay up to that long run before the
        // caller checks the selection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The saved JPEG keeps a colour within a few steps. */
    static void assertNear(int expected, int actual) {
        // The failure message is the actual colour in hex; each channel must differ by less than
        // 24, so an expected red channel of 255 accepts 240 but not 230.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    @Test
    public void eachHomePackIsATabWhoseStoreDownloadBringsStickersThatLandMovableInTheSavedCollage() throws Exception {
        Activity_CollageEdit a = openRedBlue();
        a.findViewById(R.id.menu_sticker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment_ParentSticker tabs = (Fragment_ParentSticker) a.getSupportFragmentManager().findFragmentById(R.id.sticker_container);
        // Tabs come from the served home packs after an asynchronous load, so the test waits until
        // both exist.
        BackgroundChangerTest.await(() -> tabs.tabLayout.getTabCount() == 2);
        assertEquals("cute animals", tabs.tabLayout.getTabAt(0).getText().toString());
        assertEquals("party", tabs.tabLayout.getTabAt(1).getText().toString());

        // Not downloaded yet: the page's button opens the store for its pack, whose result reloads it.
        StickerListFragment page = (StickerListFragment) tabs.adapter.fragments.get(0);
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        page.addButton.performClick();
        // The add button starts the store for a result, and the captured intent is reused both to
        // build the store and to deliver its result.
        ShadowActivity.IntentForResult opened = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Activity_StickerStore.class.getName(), opened.intent.getComponent().getClassName());
        // Robolectric records started activities without running them, so the store is built by
        // hand from the same intent.
        Activity_StickerStore store = Robolectric.buildActivity(Activity_StickerStore.class, opened.intent).setup().get();
        // The store is done only once its list has an adapter and its downloading flag has
        // dropped.
        BackgroundChangerTest.await(() -> store.stickerRecyclerView.getAdapter() != null && !store.downloading);
        store.onBackPressed();
        // The store's result is handed back to the editor by hand, which makes the page reload its
        // now-downloaded stickers.
        shadowOf(a).receiveResult(opened.intent, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
        assertEquals(View.GONE, page.emptyView.getVisibility());
        // The downloaded pack has four stickers.
        assertEquals(4, page.recyclerView.getAdapter().getItemCount());

        // Each item click adds a TextOverlayView to the shared stickerFrame in click order, so
        // child 1 (the third sticker) lies on top.
        GalleryPhotoTest.item(page.recyclerView, 0).performClick();
        GalleryPhotoTest.item(page.recyclerView, 2).performClick();
        FrameLayout frame = Activity_CollageEdit.stickerFrame;
        assertEquals(2, frame.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        CollageEditTest.render(a.collageView);
        // A copy of collageRect, so later layout changes leave the reference points fixed.
        RectF rect = new RectF(a.collageView.collageRect);
        TextOverlayView back = (TextOverlayView) frame.getChildAt(0), top = (TextOverlayView) frame.getChildAt(1);
        // Both start centred over the collage; a drag there takes the top one only.
        assertEquals(rect.centerX(), centre(top)[0], 1F);
        assertEquals(rect.centerY(), centre(top)[1], 1F);
        // A drag of 30 pixels up-left from the centre, where both stickers overlap; only the top
        // one must follow it.
        finger(a, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY());
        finger(a, MotionEvent.ACTION_MOVE, rect.centerX() - 30, rect.centerY() - 30);
        finger(a, MotionEvent.ACTION_UP, rect.centerX() - 30, rect.centerY() - 30);
        assertEquals(rect.centerX() - 30, centre(top)[0], 1F);
        assertEquals(rect.centerX(), centre(back)[0], 1F);

        // A tap off the stickers reaches the photo below; a tap on one selects it.
        tapAt(a, rect.right - 3, rect.bottom - 3);
        // The corner tap selected a photo piece, so the index is set and the piece toolbar is
        // shown.
        assertTrue(a.collageView.selectedIndex >= 0);
        assertEquals(View.VISIBLE, a.pieceToolbar.getVisibility());
        // This tap lands on the top sticker's new centre.
        tapAt(a, rect.centerX() - 30, rect.centerY() - 30);
        assertTrue(top.pressed);

        Bitmap saved = save(a);
        // Each shows where it lies: the top one at its middle, the back one down-right, clear of it.
        for (int i = 0; i < 2; i++) {
            TextOverlayView sticker = (TextOverlayView) frame.getChildAt(i);
            // For i = 0 (back) the point is shifted 25 pixels down-right of its centre, away from
            // the top sticker moved 30 pixels up-left; for i = 1 the shift is 0, the top sticker's
            // centre.
            float[] p = {sticker.bounds.centerX() + 25 * (1 - i), sticker.bounds.centerY() + 25 * (1 - i)};
            // The expected colour is read from the sticker's own bitmap at the bounds point,
            // before that point is mapped.
            int colour = sticker.bitmap.getPixel((int) p[0], (int) p[1]);
            sticker.canvas.canvasMatrix.mapPoints(p);
            // getSaveMatrix takes collage-view coordinates into the saved image's coordinates.
            a.getSaveMatrix().mapPoints(p);
            assertNear(colour, saved.getPixel((int) p[0], (int) p[1]));
        }
        // The round sticker's corner shows the photo there: no selection frame or delete icon.
        float[] corner = {top.bounds.left + 2, top.bounds.top + 2};
        top.canvas.canvasMatrix.mapPoints(corner);
        // The expected colour is taken from a render of the collage view at that point, before the
        // point is mapped into the saved image.
        int photo = CollageEditTest.render(a.collageView).getPixel((int) corner[0], (int) corner[1]);
        a.getSaveMatrix().mapPoints(corner);
        assertNear(photo, saved.getPixel((int) corner[0], (int) corner[1]));

        // Closed and opened again, the panel shows its pages again, the downloaded pack's stickers too.
        tabs.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.menu_sticker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment_ParentSticker again = (Fragment_ParentSticker) a.getSupportFragmentManager().findFragmentById(R.id.sticker_container);
        // The reopened panel loads its pages asynchronously; two pages match the two served packs.
        BackgroundChangerTest.await(() -> again.adapter.getCount() == 2);
        StickerListFragment shown = (StickerListFragment) again.adapter.fragments.get(0);
        // The first page must be attached again and list the four stickers already downloaded.
        assertTrue(shown.isAdded());
        assertEquals(4, shown.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aPatternPickedFromTheServedPacksFillsTheSavedCollageBackground() throws Exception {
        Activity_CollageEdit a = openRedBlue();
        a.findViewById(R.id.menu_background).performClick();
        // The category list is a static field of the activity, read once the background menu is
        // open.
        RecyclerView categories = Activity_CollageEdit.patternRecyclerView;
        // None, colours, then the two served packs.
        BackgroundChangerTest.await(() -> categories.getAdapter().getItemCount() == 4);
        // Item 3 is the second served pack; it holds three patterns.
        GalleryPhotoTest.item(categories, 3).performClick();
        RecyclerView patterns = a.findViewById(R.id.background_recycler);
        assertEquals(3, patterns.getAdapter().getItemCount());
        // The second pack's third pattern is plain cyan, its thumbnail shown in its row.
        View cyan = GalleryPhotoTest.item(patterns, 2);
        // Thumbnails load asynchronously; the click waits until the cyan row's image is set.
        BackgroundChangerTest.await(() -> ((ImageView) cyan.findViewById(R.id.thumbnail)).getDrawable() != null);
        cyan.performClick();
        // The picked pattern is applied as a shader on the background paint, which appears
        // asynchronously.
        BackgroundChangerTest.await(() -> a.collageView.backgroundPaint.getShader() != null);

        // Wide spacing, so the background shows around the photos.
        a.collageView.setSpacing(25, a.collageView.layoutIndex, true);
        Bitmap saved = save(a);
        // x = 1 at mid-height lies in the 25-pixel spacing, so it must show the cyan pattern; a
        // quarter of the width lies inside the red photo.
        assertNear(0xFF00BCD4, saved.getPixel(1, saved.getHeight() / 2));
        assertNear(Color.RED, saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2));
    }
}
