/*
 * Tests Creation_Activity, which lists saved pictures from the public Pictures/Galdatia folder.
 * Helpers create files of a given size and modification time there, open the activity and lay out
 * its gallery list so that row views exist. The first test checks which files are listed, their
 * order and the screen a row opens. The second test deletes rows through the confirmation dialog
 * until the empty page shows.
 */
package belnonor.galdatia.FreeStyle.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import belnonor.galdatia.R;

/** My creations as the home screen opens it: the saved pictures under Pictures/Galdatia. */
@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {

    /**
     * mkdirs makes sure the folder exists before files are written or the activity lists it.
     */
    static File dir() {
        File d = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Galdatia");
        d.mkdirs();
        return d;
    }

    /**
     * Writes size zero bytes. time is in seconds and is turned into the milliseconds that
     * setLastModified expects.
     */
    static File file(String name, int size, long time) throws Exception {
        File f = new File(dir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        f.setLastModified(time * 1000);
        return f;
    }

    /**
     * The list is laid out after setup so that row() can find view holders.
     */
    static Creation_Activity open() {
        Context c = RuntimeEnvironment.getApplication();
        Creation_Activity a = Robolectric.buildActivity(Creation_Activity.class, new Intent(c, Creation_Activity.class)).setup().get();
        layout(a.galleryList);
        return a;
    }

    /**
     * Idles first so that pending adapter updates are applied before the 320x480 layout.
     */
    static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);
    }

    /**
     * An id of 0 returns the whole row view; any other id returns that child of the row.
     */
    static View row(Creation_Activity a, int position, int id) {
        View item = a.galleryList.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /** Taps the delete icon of row 0 and answers the question with the given button. */
    static AlertDialog deleteFirst(Creation_Activity a, int button) {
        row(a, 0, 2131296858).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Clicking the dialog button runs its handler; the idle afterwards lets list updates
        // posted by that handler run.
        ask.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ask;
    }

    @Test
    public void listsSavedPicturesNewestFirstAndOpensOne() throws Exception {
        // The free-style, collage and editor saves name their files differently.
        file("Galdatia1700000000100.png", 2048, 1);
        file("Collage_1700000000300.jpeg", 2048, 4);
        file("2023-11-14 22-13-20.png", 2048, 3);
        file("Galdatia1700000000200.png", 2048, 2);
        file("Galdatia1700000000500.png", 100, 5); // too small to be a picture
        file("notes.txt", 2048, 6);
        Creation_Activity a = open();
        String[] listed = a.imageFiles.stream().map(File::getName).toArray(String[]::new);
        // Newest first by time: notes.txt (time 6) and the 100-byte PNG (time 5) are left out, so
        // the order runs from time 4 down to time 1.
        assertEquals(Arrays.asList("Collage_1700000000300.jpeg", "2023-11-14 22-13-20.png", "Galdatia1700000000200.png",
                "Galdatia1700000000100.png"), Arrays.asList(listed));
        assertEquals(4, a.galleryList.getAdapter().getItemCount());
        assertEquals(View.GONE, a.emptyLayout.getVisibility());

        // Row 1 opens SaveImageActivity with that file's path as "img_path".
        row(a, 1, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SaveImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(a.imageFiles.get(1).getPath(), next.getStringExtra("img_path"));
    }

    @Test
    public void deletesOnlyAfterYesAndShowsTheEmptyPageWhenNoneAreLeft() throws Exception {
        File older = file("Galdatia1700000000100.png", 2048, 1);
        File newer = file("Galdatia1700000000200.png", 2048, 2);
        Creation_Activity a = open();
        // The delete icon is the row's 2131296858 view.
        AlertDialog ask = deleteFirst(a, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(a.getString(R.string.msg_delete), shadowOf(ask).getMessage().toString());
        assertTrue(newer.exists());
        assertEquals(2, a.imageFiles.size());

        deleteFirst(a, AlertDialog.BUTTON_POSITIVE);
        assertFalse(newer.exists());
        // Only the older file is left, and it is now row 0.
        assertEquals(Arrays.asList(older), a.imageFiles);
        assertEquals(1, a.galleryList.getAdapter().getItemCount());
        assertEquals(View.GONE, a.emptyLayout.getVisibility());

        // The list is laid out again so that the row 0 view holder exists after the removal.
        layout(a.galleryList);
        deleteFirst(a, AlertDialog.BUTTON_POSITIVE);
        assertFalse(older.exists());
        assertEquals(View.VISIBLE, a.emptyLayout.getVisibility());
        assertEquals(View.GONE, a.contentLayout.getVisibility());

        // Opened again with nothing saved, the page is empty and has no list.
        Creation_Activity again = open();
        assertEquals(View.VISIBLE, again.emptyLayout.getVisibility());
        // With no files, the adapter is never created.
        assertNull(again.galleryAdapter);
    }
}
