/*
 * Drives the in-app album screen and picture screen under Robolectric against four fake media
 * rows: three in one album and one in another, put in place by fillStore. Each test fills the
 * store first and then builds a screen. It waits with loaded until the screen's list holds the
 * expected rows, then taps rows through tap, which lays the list out again after each click. The
 * album test feeds the intent the album screen started into the picture screen, then passes that
 * screen's result back to the album screen. The limit test changes a static maximum and restores
 * it afterwards.
 */
package belnonor.galdatia.FreeStyle.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import belnonor.galdatia.Collage.Activity.GalleryPhotoTest;
import belnonor.galdatia.FreeStyle.ModelClass.Image;
import common.ServerConfig;

/** The in-app album and picture pickers over the fake media store of GalleryPhotoTest. */
@RunWith(RobolectricTestRunner.class)
public class InAppPickerTest {
    /**
     * Each row is a photo path, an album number and an album name. ROWS is reached through the
     * class and shared by every test, so it is cleared first; otherwise rows added by an earlier
     * test would leak in. The provider is registered under the "media" authority once the rows are
     * in place.
     */
    static void fillStore() throws Exception {
        GalleryPhotoTest.ROWS.clear();
        GalleryPhotoTest.ROWS.add(new String[]{GalleryPhotoTest.photo("cam0", Color.RED), "1", "Camera"});
        GalleryPhotoTest.ROWS.add(new String[]{GalleryPhotoTest.photo("cam1", Color.BLUE), "1", "Camera"});
        GalleryPhotoTest.ROWS.add(new String[]{GalleryPhotoTest.photo("cam2", Color.BLACK), "1", "Camera"});
        GalleryPhotoTest.ROWS.add(new String[]{GalleryPhotoTest.photo("scr0", Color.GREEN), "2", "Screens"});
        Robolectric.setupContentProvider(GalleryPhotoTest.FakeMedia.class, "media");
    }

    /** Waits for the picker's loader thread and what it posts to the screen. */
    static RecyclerView loaded(RecyclerView list, int count) throws InterruptedException {
        // Polls for up to 500 rounds of 10 ms, about five seconds, because the list fills from the
        // loader thread. Each round also idles the main looper so the adapter update that thread
        // posts can land. If the count is never reached, the loop simply ends and the caller's
        // assertions fail.
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getItemCount() < count); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A fixed 600 by 2000 layout makes the RecyclerView bind its rows. Without it,
        // findViewHolderForAdapterPosition in tap would have no holders to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        return list;
    }

    /**
     * The row at the position must already be laid out, or findViewHolderForAdapterPosition gives
     * null. The list is laid out again after the click so the next lookup sees freshly bound
     * holders.
     */
    static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
    }

    @Test
    public void anAlbumsTickedPicturesComeBackUnderImages() throws Exception {
        fillStore();
        AlbumSelectActivity albums = Robolectric.buildActivity(AlbumSelectActivity.class).setup().get();
        RecyclerView grid = loaded(albums.albumGrid, 2);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Album order is not fixed, so the index of the album named Camera is looked up rather
        // than assumed to be 0.
        int camera = "Camera".equals(((belnonor.galdatia.FreeStyle.ModelClass.Album) albums.albums.get(0)).name) ? 0 : 1;
        tap(grid, camera);
        Intent open = shadowOf(albums).getNextStartedActivityForResult().intent;
        assertEquals("Camera", open.getStringExtra("album"));

        // The started intent, which carries the album name, is used as is to build the picture
        // screen, as the system would launch it.
        ImageSelectActivity pictures = Robolectric.buildActivity(ImageSelectActivity.class, open).setup().get();
        RecyclerView photos = loaded(pictures.recyclerView, 3);
        assertEquals(3, photos.getAdapter().getItemCount());
        // Ticking rows 0 and 2 and then Done should return exactly those two pictures in list
        // order, which the path checks below compare.
        tap(photos, 0);
        tap(photos, 2);
        pictures.doneButton.performClick();
        assertTrue(pictures.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pictures).getResultCode());
        Intent result = shadowOf(pictures).getResultIntent();
        ArrayList<Image> images = result.getParcelableArrayListExtra("images");
        assertEquals(2, images.size());
        assertEquals(((Image) pictures.images.get(0)).path, images.get(0).path);
        assertEquals(((Image) pictures.images.get(2)).path, images.get(1).path);

        // The album screen hands the pictures on to its caller.
        albums.onActivityResult(2000, Activity.RESULT_OK, result);
        assertTrue(albums.isFinishing());
        assertEquals(images.size(), shadowOf(albums).getResultIntent().<Image>getParcelableArrayListExtra("images").size());
    }

    @Test
    public void tickingStopsAtTheLimitAndDoneHidesWhenNothingIsTicked() throws Exception {
        fillStore();
        // The limit is static, so it is saved here and put back in finally; otherwise later tests
        // would run with a limit of 2.
        int old = ServerConfig.maxImages;
        ServerConfig.maxImages = 2;
        try {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageSelectActivity.class).putExtra("album", "Camera");
            ImageSelectActivity pictures = Robolectric.buildActivity(ImageSelectActivity.class, open).setup().get();
            RecyclerView photos = loaded(pictures.recyclerView, 3);
            // With nothing ticked yet, Done starts hidden.
            assertEquals(View.GONE, pictures.doneButton.getVisibility());
            tap(photos, 0);
            tap(photos, 1);
            // This third tap goes over the limit of 2. The count stays at 2, picture 2 stays
            // unticked, and a toast naming the limit shows.
            tap(photos, 2);
            assertEquals(2, pictures.selectedCount);
            assertTrue(!((Image) pictures.images.get(2)).isSelected);
            assertTrue(ShadowToast.getTextOfLatestToast().contains("2"));
            // Unticking is always allowed; with none left, Done goes away.
            tap(photos, 0);
            tap(photos, 1);
            assertEquals(0, pictures.selectedCount);
            assertEquals(View.GONE, pictures.doneButton.getVisibility());
        } finally {
            ServerConfig.maxImages = old;
        }
    }

    @Test
    public void aPictureRowWithoutAPathIsLeftOut() throws Exception {
        fillStore();
        // A fourth Camera row with a null path is added after fillStore; the list must still hold
        // only the three real pictures.
        GalleryPhotoTest.ROWS.add(new String[]{null, "1", "Camera"});
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageSelectActivity.class).putExtra("album", "Camera");
        ImageSelectActivity pictures = Robolectric.buildActivity(ImageSelectActivity.class, open).setup().get();
        assertEquals(3, loaded(pictures.recyclerView, 3).getAdapter().getItemCount());
    }
}
