/*
 * Tests the photo picker against a content provider that plays the media store, using rows kept in
 * the static ROWS list. open() fills ROWS with camera photos and then screenshots, each a
 * solid-colour PNG, registers FakeMedia and starts Activity_GalleryPhoto with a pick limit.
 * settle() waits for LegacyTask.threadPool to go idle and then runs what it posted. The tests tap
 * grid, strip and album cells through item(), which lays out a RecyclerView so its view holders
 * exist. Each test must call open() first, because ROWS is rebuilt there.
 */
package belnonor.galdatia.Collage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.collage.editor.LegacyTask;
import app.sticker.adapter.MediaSelectClickListener;
import belnonor.galdatia.R;

/** The photo picker over a fake media store: albums, the pick limit, and Done into the collage editor. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPhotoTest {
    /** Rows of the fake media store: path, bucket id, bucket name. */
    public static final List<String[]> ROWS = new ArrayList<>();

    /** Stands in for the media store: answers the asked columns, filtered by bucket id or name. */
    public static class FakeMedia extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor has exactly the columns the caller asked for, in the caller's order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : ROWS) {
                // A selection that starts with "bucket_id" filters on the row's bucket id. Any
                // other selection filters on the bucket name. Both compare against args[0], and a
                // null selection returns every row.
                if (selection != null && !row[selection.startsWith("bucket_id") ? 1 : 2].equals(args[0])) {
                    continue;
                }
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String column = projection[i];
                    // orientation is always 0, and any column the provider does not know gets
                    // null.
                    values[i] = column.equals("_data") ? row[0] : column.equals("bucket_id") ? row[1]
                            : column.equals("bucket_display_name") ? row[2] : column.equals("orientation") ? 0 : null;
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /**
     * Writes a 60x60 PNG filled with one colour to the cache directory and returns its path. The
     * path is what the provider serves as "_data".
     */
    public static String photo(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Fills the store (camera photos, then screenshots) and opens the picker as the home screen does. */
    static Activity_GalleryPhoto open(int camera, int screens, int imageCount) throws Exception {
        // ROWS is static, so clearing it keeps rows from an earlier open() out of this picker.
        ROWS.clear();
        for (int i = 0; i < camera; i++) {
            // Only the first camera photo is red and the rest are blue. The editor test relies on
            // this to tell the two picks apart by pixel colour.
            ROWS.add(new String[]{photo("cam" + i, i == 0 ? Color.RED : Color.BLUE), "1", "Camera"});
        }
        for (int i = 0; i < screens; i++) {
            ROWS.add(new String[]{photo("scr" + i, Color.GREEN), "2", "Screens"});
        }
        // Registers FakeMedia under the "media" authority, so the picker's media-store queries are
        // answered from ROWS.
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_GalleryPhoto.class)
                .putExtra("Image_Count", imageCount).putExtra("activity_found", "collage_view");
        Activity_GalleryPhoto a = Robolectric.buildActivity(Activity_GalleryPhoto.class, intent).setup().get();
        // The picker loads buckets and photos on the pool, so the grid is filled only after
        // settle().
        settle();
        return a;
    }

    /** Waits for the loader's pool to finish, then runs what it posted. */
    static void settle() throws InterruptedException {
        // Polls up to 500 times with a 10 ms sleep, about five seconds in all, and simply returns
        // if the pool never goes idle.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (LegacyTask.threadPool.getActiveCount() == 0 && LegacyTask.threadPool.getQueue().isEmpty()) {
                // The short sleep and second idle let work posted by the last finished task reach
                // the main looper and run.
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            Thread.sleep(10);
        }
    }

    public static View item(RecyclerView list, int position) {
        // A 4000 px tall layout is enough for the test data to be laid out, so
        // findViewHolderForAdapterPosition returns a holder rather than null.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(Activity_GalleryPhoto a, int position) {
        item(a.photoRecyclerView, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickingTwoPhotosAndDoneOpensTheCollageEditorWithThem() throws Exception {
        // Two camera rows and one screenshot row give three photos under "All Images".
        Activity_GalleryPhoto a = open(2, 1, 15);
        assertEquals("All Images(3)", a.titleText.getText().toString());
        tap(a, 0);
        tap(a, 1);
        assertEquals("2/15", a.statusText.getText().toString());
        assertEquals(View.VISIBLE, a.bottomPanel.getVisibility());
        a.doneButton.performClick();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_CollageEdit.class.getName(), next.getComponent().getClassName());
        ArrayList<String> paths = next.getStringArrayListExtra("photo_id_list");
        // The editor receives the paths in pick order, which here is the order of ROWS.
        assertEquals(ROWS.get(0)[0], paths.get(0));
        assertEquals(ROWS.get(1)[0], paths.get(1));

        Activity_CollageEdit editor = Robolectric.buildActivity(Activity_CollageEdit.class, next).setup().get();
        assertEquals(2, editor.bitmaps.length);
        // Pixel (5, 5) tells the two photos apart: cam0 is red and cam1 is blue.
        assertEquals(Color.RED, editor.bitmaps[0].getPixel(5, 5));
        assertEquals(Color.BLUE, editor.bitmaps[1].getPixel(5, 5));
    }

    @Test
    public void thePickLimitStopsAtFifteenAndASingleCountReplacesThePick() throws Exception {
        Activity_GalleryPhoto a = open(16, 0, 15);
        // The grid's own tap handler, without laying out sixteen cells for every tap.
        for (int i = 0; i < 16; i++) {
            // Clicks go straight to the listener, for positions 0 to 15, against the picker's
            // loader.
            new MediaSelectClickListener(a.loader, i).onClick(null);
        }
        assertEquals(15, a.pendingImages.size());
        assertEquals("15/15", a.statusText.getText().toString());
        assertEquals(a.getString(R.string.max_photo), ShadowToast.getTextOfLatestToast());
        // The sixteenth pick is refused, so the last row's path never enters pendingImages.
        assertTrue(!a.pendingImages.contains(ROWS.get(15)[0]));

        // Image_Count 1: each tap replaces the earlier pick, and Done wants two photos.
        a = open(2, 1, 1);
        tap(a, 0);
        // Position 2 is the screenshot, and with a limit of 1 it takes the place of the camera
        // photo.
        tap(a, 2);
        assertEquals(1, a.pendingImages.size());
        assertEquals(ROWS.get(2)[0], a.pendingImages.get(0));
        a.doneButton.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Please Select 2 or More Images", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingPicksFromTheStripUpdatesTheCountAndHidesItWhenEmpty() throws Exception {
        Activity_GalleryPhoto a = open(2, 1, 15);
        tap(a, 0);
        tap(a, 2);
        item(a.selectedRecyclerView, 0).findViewById(R.id.iv_remove).performClick();
        assertEquals(1, a.pendingImages.size());
        assertEquals(ROWS.get(2)[0], a.pendingImages.get(0));
        assertEquals("1/15", a.statusText.getText().toString());
        // After the first removal the remaining pick has moved to strip position 0.
        item(a.selectedRecyclerView, 0).findViewById(R.id.iv_remove).performClick();
        assertTrue(a.pendingImages.isEmpty());
        assertEquals(View.GONE, a.bottomPanel.getVisibility());
        // The grid's check marks follow the picks.
        assertEquals(View.GONE, item(a.photoRecyclerView, 0).findViewById(R.id.icon_selected).getVisibility());
    }

    @Test
    public void choosingAnAlbumShowsOnlyItsPhotosAndBackClosesThePanelFirst() throws Exception {
        Activity_GalleryPhoto a = open(2, 1, 15);
        // Albums: "All Images" first, then each bucket once with its count.
        assertEquals(3, a.buckets.size());
        // Index 1 is the Camera bucket, which holds two rows.
        assertEquals(2, ((belnonor.galdatia.Collage.ModelClass.Model_BucketBean) a.buckets.get(1)).getImageCount());
        a.titleText.performClick();
        assertEquals(View.VISIBLE, a.bucketPanel.getVisibility());
        // Album position 2 is Screens. Choosing it reloads on the pool, hence the settle() that
        // follows.
        item(a.albumRecyclerView, 2).performClick();
        settle();
        assertEquals("Screens(1)", a.titleText.getText().toString());
        assertEquals(View.GONE, a.bucketPanel.getVisibility());
        assertEquals(1, a.photoRecyclerView.getAdapter().getItemCount());
        tap(a, 0);
        // In the filtered grid, position 0 is the only screenshot, which is ROWS entry 2.
        assertEquals(ROWS.get(2)[0], a.pendingImages.get(0));

        a.toggleButton.performClick();
        // With the album panel open, back only closes the panel and the activity stays open.
        a.onBackPressed();
        assertEquals(View.GONE, a.bucketPanel.getVisibility());
        assertTrue(!a.isFinishing());
        a.backButton.performClick();
        assertTrue(a.isFinishing());
    }
}
