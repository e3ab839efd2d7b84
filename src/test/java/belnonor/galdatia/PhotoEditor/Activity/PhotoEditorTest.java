/*
 * Exercises the main photo editor: open writes a two-colour PNG to the cache, starts
 * Activity_PhotoEditor with its path and waits until the static editorView holds the bitmap. Tests
 * click option-list positions, panel buttons and fragment buttons. They then check the history,
 * bitmapHistory and historyIndex, against shown(), the bitmap actually drawn, plus the activity's
 * mode number and panel visibility. Several steps finish in posted or background work, so the
 * tests advance the main looper with idle or wait with await. The FileMedia shadow makes the photo
 * load decode the real file.
 */
package belnonor.galdatia.PhotoEditor.Activity;

import static belnonor.galdatia.PhotoEditor.Activity.BackgroundChangerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import app.crop.CropDialogFragment;
import app.editor.panels.LayerItem;
import app.effects.BitmapHelper;
import app.effects.BrushView;
import belnonor.galdatia.FreeStyle.Activity.SaveImageActivity;
import belnonor.galdatia.PhotoEditor.Class.Class_PhotoEditorView;
import belnonor.galdatia.R;

/** The photo editor as its callers open it: the picked photo's path in the "image" extra. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoEditorTest.FileMedia.class)
public class PhotoEditorTest {

    /** Robolectric's MediaStore shadow answers a blank 100x100 picture; read the file instead. */
    @Implements(MediaStore.Images.Media.class)
    public static class FileMedia {
        /**
         * The shadowed MediaStore getBitmap now decodes the stream that the resolver opens for the
         * uri, and the stream is closed on return. A missing file makes openInputStream throw, and
         * undecodable data gives null from decodeStream.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri uri) throws IOException {
            try (InputStream in = cr.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    // Option list positions (Activity_PhotoEditor's constructor).
    static final int EFFECTS = 0, ADJUST = 1, MIRROR = 2, RATIO = 4, STICKERS = 5, NEON = 7;


    static void idle(int ms) {
        // The main looper's clock moves forward by ms, and every task due by then runs, delayed
        // posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static File png(File file, Bitmap b) throws IOException {
        // Parent directories are created first so nested paths such as temp/pack1 can be written.
        // PNG is lossless, so pixels read back exactly.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the editor on a 200x100 photo, red on the left half and blue on the right. */
    static Activity_PhotoEditor open() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // Columns 0 to 99 stay red and columns 100 to 199 turn blue, so (10,50) is red and
        // (190,50) is blue.
        for (int x = 100; x < 200; x++) for (int y = 0; y < 100; y++) photo.setPixel(x, y, Color.BLUE);
        File file = png(new File(c.getCacheDir(), "picked.png"), photo);
        Activity_PhotoEditor a = Robolectric.buildActivity(Activity_PhotoEditor.class,
                new Intent(c, Activity_PhotoEditor.class).putExtra("image", file.getPath())).setup().get();
        await(() -> Activity_PhotoEditor.editorView.getCurrentBitmap() != null);
        // After the bitmap arrives, 400 ms more lets delayed UI work settle before a test starts
        // clicking.
        idle(400);
        return a;
    }

    static void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(50);
        // The list is measured and laid out at a fixed 1000x300. Without a layout,
        // findViewHolderForAdapterPosition returns no holder and the click line below would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(50);
    }

    static Bitmap shown() {
        // This is the bitmap on the canvas, which can be a preview that differs from
        // getCurrentBitmap(), the history entry. The cast requires a BitmapDrawable.
        return ((BitmapDrawable) Activity_PhotoEditor.editorView.imageView.getDrawable()).getBitmap();
    }

    static Button button(View root, String text) {
        // contentEquals compares against any CharSequence, including styled button text.
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) return (Button) root;
        // The search is depth-first and returns the first matching Button, or null when none is
        // found.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button b = button(((ViewGroup) root).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    static boolean grey() {
        // (10,50) lies in the red half. Pure red fails r == g == b, so this is true only once a
        // greyscale filter is drawn.
        int p = shown().getPixel(10, 50);
        return Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p);
    }

    @Test
    public void opensThePickedPhoto() throws Exception {
        open();
        Class_PhotoEditorView view = Activity_PhotoEditor.editorView;
        Bitmap b = view.getCurrentBitmap();
        assertEquals(200, b.getWidth());
        assertEquals(100, b.getHeight());
        assertEquals(Color.RED, b.getPixel(10, 50));
        assertEquals(Color.BLUE, b.getPixel(190, 50));
        assertSame(b, shown());
        // Index 0 means the loaded photo is the only history entry.
        assertEquals(0, view.historyIndex);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.GONE, Activity_PhotoEditor.loadingLayout.getVisibility());
    }

    @Test
    public void anUnreadablePhotoStillEndsTheLoading() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // No file exists at gone.png, so the load yields no bitmap.
        Robolectric.buildActivity(Activity_PhotoEditor.class, new Intent(c, Activity_PhotoEditor.class)
                .putExtra("image", new File(c.getCacheDir(), "gone.png").getPath())).setup();
        await(() -> Activity_PhotoEditor.loadingLayout.getVisibility() == View.GONE);
        assertEquals(null, Activity_PhotoEditor.editorView.getCurrentBitmap());
        // With nothing loaded, the loading layout still goes away while the editor view stays
        // INVISIBLE.
        assertEquals(View.INVISIBLE, Activity_PhotoEditor.editorView.getVisibility());
    }

    @Test
    public void mirrorIsAnEntryTheHistoryArrowsStepThroughWithinBounds() throws Exception {
        Activity_PhotoEditor a = open();
        Class_PhotoEditorView view = Activity_PhotoEditor.editorView;
        Bitmap original = view.getCurrentBitmap();
        clickItem(a.optionList, MIRROR);
        Bitmap mirrored = view.getCurrentBitmap();
        // Mirroring swaps the halves and adds a second history entry.
        assertEquals(Color.BLUE, mirrored.getPixel(10, 50));
        assertEquals(Color.RED, mirrored.getPixel(190, 50));
        assertEquals(1, view.historyIndex);

        // fl_redo steps back, never below the first entry; fl_undo forward, never past the last.
        a.findViewById(R.id.fl_redo).performClick();
        assertEquals(0, view.historyIndex);
        assertSame(original, view.getCurrentBitmap());
        assertSame(original, shown());
        // A second step back at index 0 stays at 0. The two forward clicks below stop at the last
        // entry, 1.
        a.findViewById(R.id.fl_redo).performClick();
        assertEquals(0, view.historyIndex);
        a.findViewById(R.id.fl_undo).performClick();
        a.findViewById(R.id.fl_undo).performClick();
        assertEquals(1, view.historyIndex);
        assertSame(mirrored, view.getCurrentBitmap());
        assertSame(mirrored, shown());

        // An edit after stepping back replaces the steps undone: back then leads to the original.
        a.findViewById(R.id.fl_redo).performClick();
        // Stepping back to 0 and mirroring again replaces the old mirrored entry, so the history
        // holds 2 entries, not 3.
        clickItem(a.optionList, MIRROR);
        Bitmap again = view.getCurrentBitmap();
        assertEquals(2, view.bitmapHistory.size());
        assertSame(again, view.bitmapHistory.get(view.historyIndex));
        a.findViewById(R.id.fl_undo).performClick();
        assertSame(again, shown());
        a.findViewById(R.id.fl_redo).performClick();
        assertSame(original, shown());
    }

    @Test
    public void adjustPreviewsTheLevelCancelDropsItApplyKeepsIt() throws Exception {
        Activity_PhotoEditor a = open();
        Class_PhotoEditorView view = Activity_PhotoEditor.editorView;
        Bitmap original = view.getCurrentBitmap();
        clickItem(a.optionList, ADJUST);
        // Mode 13 is the adjust panel.
        assertEquals(13, a.mode);
        assertEquals(View.VISIBLE, a.effectPanel.getVisibility());
        // The bar shows brightness at its neutral level, so a nudge changes the photo a little.
        assertEquals(a.opacitySeekBar.getMax() / 2, a.opacitySeekBar.getProgress());
        // Five steps above neutral keep red's channel above 200, far from the white that the top
        // level gives.
        a.opacitySeekBar.setProgress(a.opacitySeekBar.getProgress() + 5);
        assertTrue(Color.red(shown().getPixel(10, 50)) > 200);

        // Brightness (the first adjustment) at its top lifts red to white on the canvas only.
        a.opacitySeekBar.setProgress(a.opacitySeekBar.getMax());
        assertEquals(Color.WHITE, shown().getPixel(10, 50));
        // The adjusted look is only on the canvas; the history still holds the original.
        assertSame(original, view.getCurrentBitmap());

        // Back cancels the adjustment: the canvas returns to the original, brightness resets to 0,
        // and the editor goes back to mode 1.
        a.onBackPressed();
        assertSame(original, shown());
        assertEquals(1, view.bitmapHistory.size());
        assertEquals(0f, ((LayerItem) a.ratioAdapter.items.get(0)).value(), 1e-6f);
        assertEquals(1, a.mode);
        assertEquals(View.GONE, a.effectPanel.getVisibility());

        clickItem(a.optionList, ADJUST);
        assertEquals(a.opacitySeekBar.getMax() / 2, a.opacitySeekBar.getProgress());
        // Brightness goes to 0 and then to the top, so its value ends at 1.
        a.opacitySeekBar.setProgress(0);
        a.opacitySeekBar.setProgress(a.opacitySeekBar.getMax());
        // Picking contrast moves the bar to contrast's level and leaves brightness where it was.
        clickItem(a.layerList, 1);
        // With contrast picked, the bar moves to contrast's level of 1. With a max of 100 that is
        // round(0.9 / 2.9 * 100) = 31.
        assertEquals(Math.round(0.9f / 2.9f * a.opacitySeekBar.getMax()), a.opacitySeekBar.getProgress());
        a.opacitySeekBar.setProgress(0);
        // Moving the bar now changes only contrast, down to 0.1 at progress 0, while brightness
        // keeps the 1 set earlier.
        assertEquals(1f, ((LayerItem) a.ratioAdapter.items.get(0)).value(), 1e-6f);
        assertEquals(0.1f, ((LayerItem) a.ratioAdapter.items.get(1)).value(), 1e-6f);
        // ic_effect applies the adjustment as a new entry over the original, then resets
        // brightness to 0 and contrast to 1.
        a.findViewById(R.id.ic_effect).performClick();
        assertEquals(2, view.bitmapHistory.size());
        assertEquals(Color.WHITE, view.getCurrentBitmap().getPixel(10, 50));
        assertSame(original, view.bitmapHistory.get(0));
        assertEquals(0f, ((LayerItem) a.ratioAdapter.items.get(0)).value(), 1e-6f);
        assertEquals(1f, ((LayerItem) a.ratioAdapter.items.get(1)).value(), 1e-6f);
        assertEquals(1, a.mode);
        // Reopened, the bar shows the picked contrast at its level again.
        clickItem(a.optionList, ADJUST);
        // Contrast is still the picked layer, so the bar again shows its neutral level.
        assertEquals(Math.round(0.9f / 2.9f * a.opacitySeekBar.getMax()), a.opacitySeekBar.getProgress());
    }

    @Test
    public void neonStrokesUndoRedoAndMergeOrGoOnBack() throws Exception {
        Activity_PhotoEditor a = open();
        Class_PhotoEditorView view = Activity_PhotoEditor.editorView;
        clickItem(a.optionList, NEON);
        // Mode 2 is the brush panel, with the BrushView shown over the photo.
        assertEquals(2, a.mode);
        assertEquals(View.VISIBLE, a.brushPanel.getVisibility());
        BrushView brush = view.getBrushDrawingView();
        assertEquals(View.VISIBLE, brush.getVisibility());
        // After a short idle the view is laid out, which gives y a real height to work from.
        idle(50);
        assertTrue(brush.getWidth() > 0);

        long t = SystemClock.uptimeMillis();
        float y = brush.getHeight() / 2f;
        // One stroke runs from x=10 to x=160 along the middle row, through five MOVEs spaced 30
        // apart.
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 5; i++) {
            brush.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10 + i * 30, y, 0));
        }
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t + 9, MotionEvent.ACTION_UP, 160, y, 0));
        assertEquals(1, brush.strokes.size());

        // ic_redo takes the stroke away, ic_undo puts it back; with nothing to take, nothing moves.
        a.findViewById(R.id.ic_redo).performClick();
        assertEquals(0, brush.strokes.size());
        assertEquals(1, brush.redoStack.size());
        // With no strokes left, a second ic_redo leaves redoStack as it was.
        a.findViewById(R.id.ic_redo).performClick();
        assertEquals(1, brush.redoStack.size());
        a.findViewById(R.id.ic_undo).performClick();
        assertEquals(1, brush.strokes.size());
        assertEquals(0, brush.redoStack.size());

        // Back leaves without keeping the stroke.
        a.onBackPressed();
        assertEquals(0, brush.strokes.size());
        assertEquals(1, view.bitmapHistory.size());
        assertEquals(1, a.mode);

        clickItem(a.optionList, NEON);
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 5; i++) {
            brush.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10 + i * 30, y, 0));
        }
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t + 9, MotionEvent.ACTION_UP, 160, y, 0));
        // ic_watermark merges the strokes into a new history entry and clears them, and the idle
        // covers the work that finishes later.
        a.findViewById(R.id.ic_watermark).performClick();
        idle(400);
        assertEquals(2, view.bitmapHistory.size());
        assertEquals(0, brush.strokes.size());
        Bitmap merged = view.getCurrentBitmap();
        int stroke = Color.parseColor((String) BitmapHelper.getColorList().get(0));
        // x=60 lies on the stroke. The merged pixel is the first colour of getColorList() made
        // fully opaque by OR-ing in alpha 0xFF.
        assertEquals(stroke | 0xFF000000, merged.getPixel(60, Math.round(y)));
        assertEquals(1, a.mode);
    }

    @Test
    public void aStickerIsStampedInTheMiddle() throws Exception {
        Bitmap green = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        // The 20x20 green PNG is written before open, at the path that sticker item 0 shows.
        png(new File(RuntimeEnvironment.getApplication().getFilesDir(), "temp/pack1/1.png"), green);
        Activity_PhotoEditor a = open();
        Class_PhotoEditorView view = Activity_PhotoEditor.editorView;
        clickItem(a.optionList, STICKERS);
        // Mode 12 is the sticker panel.
        assertEquals(12, a.mode);
        clickItem(a.findViewById(R.id.list_sticker), 0);
        Bitmap out = view.getCurrentBitmap();
        assertEquals(1, view.historyIndex);
        // The sticker is stamped at the photo's centre, (100,50), and adds one history entry at
        // once, while the left half stays red.
        assertEquals(Color.GREEN, out.getPixel(100, 50));
        assertEquals(Color.RED, out.getPixel(10, 50));
        a.onBackPressed();
        assertEquals(View.GONE, a.stickerPanel.getVisibility());
        assertEquals(1, a.mode);
    }

    @Test
    public void aFilterIsKeptOnOkAndDroppedOnCancel() throws Exception {
        Activity_PhotoEditor a = open();
        Class_PhotoEditorView view = Activity_PhotoEditor.editorView;
        Bitmap original = view.getCurrentBitmap();
        clickItem(a.optionList, EFFECTS);
        // Mode 9 is the effects panel, and its first item opens an EffectFragment in the
        // container.
        assertEquals(9, a.mode);
        clickItem(a.effectList, 0);
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(f instanceof EffectFragment);
        // F1 is greyscale: the canvas shows it while the original stays in the history.
        button(f.getView(), "F1").performClick();
        // The filter preview is asynchronous. The test waits until the canvas turns grey, while
        // getCurrentBitmap() still returns the original.
        await(PhotoEditorTest::grey);
        assertSame(original, view.getCurrentBitmap());
        // Cancel puts the original back on the canvas and adds no entry.
        button(f.getView(), a.getString(android.R.string.cancel)).performClick();
        idle(50);
        assertSame(original, shown());
        assertEquals(1, view.bitmapHistory.size());

        clickItem(a.effectList, 0);
        Fragment g = a.getSupportFragmentManager().findFragmentById(R.id.container);
        button(g.getView(), "F1").performClick();
        await(PhotoEditorTest::grey);
        Bitmap rendered = shown();
        button(g.getView(), a.getString(android.R.string.ok)).performClick();
        idle(50);
        assertEquals(2, view.bitmapHistory.size());
        // OK stores a bitmap with the same pixels as the preview, compared with sameAs rather than
        // identity, and removes the fragment.
        assertTrue(view.getCurrentBitmap().sameAs(rendered));
        assertEquals(null, a.getSupportFragmentManager().findFragmentById(R.id.container));
        a.onBackPressed();
        assertEquals(1, a.mode);
    }

    @Test
    public void aRatioCropsThePhotoToIt() throws Exception {
        Activity_PhotoEditor a = open();
        Class_PhotoEditorView view = Activity_PhotoEditor.editorView;
        clickItem(a.optionList, RATIO);
        // The ratio option opens a CropDialogFragment under the tag "crop".
        CropDialogFragment crop = (CropDialogFragment) a.getSupportFragmentManager().findFragmentByTag("crop");
        assertNotNull(crop);
        // 4:3 (position 3) on a 2:1 photo: neither the free frame nor a square would give it.
        clickItem(crop.getView().findViewById(R.id.recycler_view_ratio), 3);
        crop.getView().findViewById(R.id.complete_task_button).performClick();
        // The crop result arrives asynchronously, as the second history entry.
        await(() -> view.bitmapHistory.size() == 2);
        Bitmap out = view.getCurrentBitmap();
        // The 0.03 tolerance absorbs whole-pixel rounding. For example, 133x100 gives 1.33 against
        // 1.333.
        assertEquals(4 / 3f, out.getWidth() / (float) out.getHeight(), 0.03f);
        assertEquals(1, a.mode);
    }

    @Test
    public void saveWritesTheImageAndOpensTheSaveScreen() throws Exception {
        Activity_PhotoEditor a = open();
        a.findViewById(R.id.headerText).performClick();
        idle(50);
        // Saving writes the current bitmap to a file and passes its path to SaveImageActivity in
        // "img_path".
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SaveImageActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra("img_path"));
        assertEquals(200, saved.getWidth());
        assertEquals(Color.BLUE, saved.getPixel(190, 50));
    }

    @Test
    public void backAsksBeforeLeavingOnlyOkLeaves() throws Exception {
        Activity_PhotoEditor a = open();
        // btn_apply and back both ask first in a dialog. Cancel only closes the dialog, while OK
        // finishes the activity with mode 0.
        a.findViewById(R.id.btn_apply).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.btn_cancel).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        Dialog e = ShadowDialog.getLatestDialog();
        e.findViewById(R.id.btn_ok).performClick();
        assertTrue(a.isFinishing());
        assertEquals(0, a.mode);
    }

    @Test
    public void splashGetsTheImageAndItsDoneResultComesBack() throws Exception {
        Activity_PhotoEditor a = open();
        Class_PhotoEditorView view = Activity_PhotoEditor.editorView;
        clickItem(a.optionList, EFFECTS);
        // Effects item 2 starts Activity_SplashEffect and hands it the current bitmap itself
        // through the static BitmapHelper.previewBitmap.
        clickItem(a.effectList, 2);
        idle(50);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_SplashEffect.class.getName(), next.getComponent().getClassName());
        assertSame(view.getCurrentBitmap(), BitmapHelper.previewBitmap);

        // Only a "done" result is loaded back, as a new entry.
        Bitmap edited = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        BitmapHelper.previewBitmap = edited;
        // Even with RESULT_OK, a "back" message adds no entry.
        shadowOf(a).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("MESSAGE", "back"));
        idle(400);
        assertEquals(1, view.bitmapHistory.size());
        shadowOf(a).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("MESSAGE", "done"));
        // A "done" result adds previewBitmap's own instance as a new entry, and the test waits for
        // that to happen.
        await(() -> view.bitmapHistory.size() == 2);
        assertSame(edited, view.getCurrentBitmap());
    }
}
