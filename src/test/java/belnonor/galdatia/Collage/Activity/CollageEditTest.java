/*
 * Opens the collage editor activity with solid-colour photos from the cache directory. It checks
 * the editor through the fields it exposes: the collage view's layouts, selected index and
 * rectangles, the bitmaps array, toolbars, panels and the unsaved flag. Helpers write photos and
 * open the editor with the intent extras the gallery sends. Other helpers pick a piece of the
 * current layout, send synthetic motion events, and render a view to a bitmap. The tests drive
 * save, layout choice, swap, zoom and turn, ratio, back, line colour, unreadable photos, crop,
 * border drags, free-style order and the filter panel. They idle the main looper after each step
 * that posts work.
 */
package belnonor.galdatia.Collage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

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
import java.util.ArrayList;

import app.collage.editor.CollageItem;
import app.collage.editor.PatternSelection;
import app.icons2.Icon;
import belnonor.galdatia.Collage.Class.Class_LineColorPicker;
import belnonor.galdatia.FreeStyle.Activity.SaveImageActivity;
import belnonor.galdatia.R;

/** The collage editor with two photos (red, blue) as the gallery opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditTest {

    /**
     * Writes a solid 200 by 200 PNG named after the colour and returns its path; two calls with
     * the same name overwrite the same file.
     */
    static String photo(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Starts the editor the way the gallery does: a list of paths plus an orientation array of the
     * same length, all zeros because new int[] fills with 0. setup() takes the activity through to
     * resumed, and idling the main looper runs posted work before the caller inspects it.
     */
    public static Activity_CollageEdit open(String... paths) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_CollageEdit.class)
                .putStringArrayListExtra("photo_id_list", new ArrayList<>(java.util.Arrays.asList(paths)))
                .putExtra("photo_orientation_list", new int[paths.length]);
        Activity_CollageEdit a = Robolectric.buildActivity(Activity_CollageEdit.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static Activity_CollageEdit openRedBlue() throws Exception {
        return open(photo("red", Color.RED), photo("blue", Color.BLUE));
    }

    /**
     * Returns the item at index in the layout now shown. layouts holds one PatternSelection per
     * template, so the same index names a different rectangle once the layout changes.
     */
    static CollageItem piece(Activity_CollageEdit a, int index) {
        return ((PatternSelection) a.collageView.layouts.get(a.collageView.layoutIndex)).items[index];
    }

    /** A finger down and up on the middle of a piece. */
    static void tap(Activity_CollageEdit a, int index) {
        // Tapping the centre of baseRect hits the intended piece in any layout where pieces do not
        // overlap.
        RectF r = piece(a, index).baseRect;
        long t = SystemClock.uptimeMillis();
        // Down and up 20 ms apart at the same point, so the view reads it as a tap rather than a
        // drag.
        a.collageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        a.collageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        // A user's next tap comes after the double-tap wait.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
    }

    /**
     * Draws the view into a new bitmap of its current size. Some tests ignore the result and call
     * it only so the view has drawn once before its rectangles are read.
     */
    public static Bitmap render(View view) {
        Bitmap out = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out;
    }

    @Test
    public void saveWritesTheCollageAsAJpegAndOpensTheSaveScreen() throws Exception {
        Activity_CollageEdit a = openRedBlue();
        render(a.collageView);
        // A copy taken before saving, so the size check uses the rectangle as it was when drawn.
        RectF rect = new RectF(a.collageView.collageRect);
        a.findViewById(R.id.save).performClick();
        // The overlay shows while saving runs; idle() then lets the save finish and start the next
        // screen.
        assertEquals(View.VISIBLE, a.overlayView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SaveImageActivity.class.getName(), next.getComponent().getClassName());
        File file = new File(next.getStringExtra("img_path"));
        assertTrue(file.getName().endsWith(".jpeg"));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        // The JPEG has the collage rectangle's size, truncated to int the same way as the bitmap
        // dimensions.
        assertEquals((int) rect.width(), saved.getWidth());
        assertEquals((int) rect.height(), saved.getHeight());
        // The first layout of two photos is two halves side by side: red left, blue right.
        int y = saved.getHeight() / 2;
        // Samples at one quarter and three quarters of the width, at mid height, land inside each
        // half. The loose bounds (above 200, below 60) allow for JPEG colour loss.
        int left = saved.getPixel(saved.getWidth() / 4, y), right = saved.getPixel(saved.getWidth() * 3 / 4, y);
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 60);
        assertTrue(Color.blue(right) > 200 && Color.red(right) < 60);
        assertFalse(a.unsaved);
    }

    @Test
    public void theLayoutPanelOffersEveryTemplateOfThePhotoCountAndAppliesTheChosenOne() throws Exception {
        Activity_CollageEdit a = openRedBlue();
        a.findViewById(R.id.menu_layout).performClick();
        assertEquals(View.VISIBLE, a.panelFlipper.getVisibility());
        RecyclerView list = a.findViewById(R.id.layout_recycler);
        // One adapter entry per id in TileFactory.tileIds[1], and the collage view holds one
        // layout for each of them.
        assertEquals(app.tiles.TileFactory.tileIds[1].length, list.getAdapter().getItemCount());
        assertEquals(list.getAdapter().getItemCount(), a.collageView.layouts.size());
        RectF before = new RectF(piece(a, 0).baseRect);
        // Measuring and laying out the RecyclerView by hand at 1000 by 100 makes it create child
        // views; without this, getChildAt(1) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100);
        // The second child is expected to select template index 1.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, a.collageView.layoutIndex);
        assertTrue(a.unsaved);
        // The second template cuts the other way: the first photo now spans the width.
        RectF after = piece(a, 0).baseRect;
        // The factors leave room for borders and spacing: a full-width, shorter piece passes both
        // checks against a half-width, full-height one.
        assertTrue(after.width() > before.width() * 1.5F && after.height() < before.height() * 0.75F);
    }

    @Test
    public void swapExchangesTwoPhotosOnlyForATapOnAnotherPiece() throws Exception {
        Activity_CollageEdit a = openRedBlue();
        // The bitmaps array pairs with the pieces by index; assertSame below checks that the same
        // objects moved, not copies.
        Bitmap red = a.bitmaps[0], blue = a.bitmaps[1];
        tap(a, 0);
        assertEquals(0, a.collageView.selectedIndex);
        assertEquals(View.VISIBLE, a.pieceToolbar.getVisibility());
        // Swap mode starts from the selected piece 0; the next tap chooses the partner.
        a.findViewById(R.id.piece_swap).performClick();
        // A tap on the same photo swaps nothing and keeps swap mode on.
        tap(a, 0);
        assertSame(red, a.bitmaps[0]);
        assertTrue(a.swapMode);
        tap(a, 1);
        // After the tap on piece 1, the two array slots trade objects, piece 0 shows the blue
        // bitmap, and swap mode ends.
        assertSame(blue, a.bitmaps[0]);
        assertSame(red, a.bitmaps[1]);
        assertSame(blue, piece(a, 0).image);
        assertFalse(a.swapMode);
        assertNotEquals(View.VISIBLE, a.swapHintView.getVisibility());
        Bitmap shown = render(a.collageView);
        RectF left = piece(a, 0).baseRect;
        // The centre pixel of the left cell confirms that the drawn output follows the swap, not
        // only the array.
        assertEquals(Color.BLUE, shown.getPixel((int) left.centerX(), (int) left.centerY()));
    }

    @Test
    public void turnAndZoomActOnTheSelectedPhotoWithinItsScaleLimits() throws Exception {
        Activity_CollageEdit a = openRedBlue();
        // Nothing selected: the toolbar actions do nothing and change nothing.
        assertEquals(-1, a.collageView.applyToSelected(8));
        assertFalse(a.unsaved);

        tap(a, 1);
        CollageItem p = piece(a, 1);
        // Zooming out never leaves part of the cell uncovered.
        a.findViewById(R.id.piece_zoom_out).performClick();
        float low = p.getScale();
        // The 0.999 factor allows for float rounding at minScale.
        assertTrue(low >= p.minScale * 0.999F);
        a.findViewById(R.id.piece_zoom_in).performClick();
        assertTrue(p.getScale() > low);
        int guard = 0;
        // Repeats until applyToSelected returns 1, which the next assertion ties to reaching
        // maxScale; the guard of 200 fails the test rather than letting the loop spin forever.
        while (a.collageView.applyToSelected(8) != 1 && guard++ < 200) { }
        assertTrue(guard < 200);
        assertTrue(p.getScale() >= p.maxScale * 0.99F);

        float[] v = new float[9];
        p.imageMatrix.getValues(v);
        // The angle comes from the matrix: atan2 of the skew-y and scale-x entries, indices 3 and
        // 0 of getValues.
        float angle = (float) Math.toDegrees(Math.atan2(v[3], v[0]));
        a.findViewById(R.id.piece_rotate).performClick();
        p.imageMatrix.getValues(v);
        float turned = (float) Math.toDegrees(Math.atan2(v[3], v[0]));
        // Adding 360 and taking the remainder maps the difference into 0 to 360. For example, a
        // turn from 170 to -100 degrees reads as 90.
        assertEquals(90F, ((turned - angle) + 360F) % 360F, 0.5F);
        // A quarter turn still covers the cell.
        Bitmap shown = render(a.collageView);
        RectF cell = p.baseRect;
        // A pixel 6 px inside the cell's top-left corner lies inside the cell; it is expected to
        // show blue rather than a gap after the turn.
        assertEquals(Color.BLUE, shown.getPixel((int) cell.left + 6, (int) cell.top + 6));
        assertTrue(a.unsaved);
    }

    @Test
    public void aTallRatioKeepsItsShapeWithinTheCappedHeight() throws Exception {
        Activity_CollageEdit a = openRedBlue();
        a.findViewById(R.id.menu_ratio).performClick();
        LinearLayout row = a.findViewById(R.id.ratio_row);
        View nineBySixteen = null;
        for (int i = 0; i < row.getChildCount(); i++) {
            // Finds the ratio button whose label reads 9:16.
            if ("9:16".contentEquals(((android.widget.TextView) row.getChildAt(i)).getText())) {
                nineBySixteen = row.getChildAt(i);
            }
        }
        nineBySixteen.performClick();
        render(a.collageView);
        RectF rect = a.collageView.collageRect;
        // Height over width must be 16/9, about 1.78, within 0.01.
        assertEquals(16F / 9F, rect.height() / rect.width(), 0.01F);
        // The height is expected to be 1.25 times collageSize. For a collageSize of 800, that
        // gives a rectangle 1000 tall and 562.5 wide.
        assertEquals(a.collageSize * 1.25F, rect.height(), 1F);
        // The pieces are laid out again inside the new rectangle.
        assertTrue(piece(a, 1).baseRect.right <= rect.right + 1 && piece(a, 0).baseRect.left >= rect.left - 1);
    }

    @Test
    public void backClosesPanelsFirstAndAsksBeforeDroppingChanges() throws Exception {
        Activity_CollageEdit a = openRedBlue();
        a.findViewById(R.id.menu_border).performClick();
        // With the border panel open, back only hides the panel and the editor stays.
        a.onBackPressed();
        assertEquals(View.GONE, a.panelFlipper.getVisibility());
        assertFalse(a.isFinishing());

        // A relayout at the current size is expected to mark the collage unsaved.
        a.collageView.relayout(a.collageSize);
        assertTrue(a.unsaved);
        a.findViewById(R.id.back).performClick();
        // The back button shows a confirmation dialog, and the editor stays open until its
        // positive button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(a.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());

        // An editor with no changes closes on back without a dialog.
        Activity_CollageEdit fresh = openRedBlue();
        fresh.onBackPressed();
        assertTrue(fresh.isFinishing());
    }

    @Test
    public void theLineColourStripSetsTheOutlineColourAndTellsAnyListener() throws Exception {
        Activity_CollageEdit a = openRedBlue();
        a.findViewById(R.id.menu_border).performClick();
        Class_LineColorPicker picker = a.findViewById(R.id.line_color_picker);
        // Icon.outlineColor is static and outlives this editor, so the try/finally restores it for
        // later tests.
        int old = Icon.outlineColor;
        try {
            int last = picker.colors[picker.colors.length - 1];
            picker.setSelectedColor(last);
            assertEquals(last, Icon.outlineColor);

            int[] heard = {0};
            // The listener records the colour it receives, proving that setSelectedColor notifies
            // it as well as setting the outline.
            picker.setOnColorChangedListener(color -> heard[0] = color);
            picker.setSelectedColor(picker.colors[0]);
            assertEquals(picker.colors[0], heard[0]);
        } finally {
            Icon.outlineColor = old;
        }
    }

    @Test
    public void photosThatCannotBeReadCloseTheEditorWithAHint() {
        // One unreadable path: the editor finishes during setup, shows the check_min toast, and
        // never creates the collage view.
        Activity_CollageEdit a = open(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png").getPath());
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.check_min), ShadowToast.getTextOfLatestToast());
        assertNull(a.collageView);
    }

    @Test
    public void cropToolsOpenOnlyForASelectedPhoto() throws Exception {
        Activity_CollageEdit a = openRedBlue();
        // Called with nothing selected, so no tools fragment is created.
        a.openCropTools();
        assertNull(a.toolsFragment);
        tap(a, 0);
        a.findViewById(R.id.piece_crop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment receives the selected piece's bitmap object itself.
        assertSame(a.bitmaps[0], a.toolsFragment.bitmap);
        assertTrue(a.toolsFragment.isAdded());
        assertNotEquals(null, a.toolsFragment.getView());
    }

    /**
     * Sends one event of the given action at a view point; unlike tap, it does not idle the looper
     * afterwards.
     */
    public static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void draggingTheBorderBetweenTwoPhotosResizesBothAndStopsShortOfTheEdge() throws Exception {
        Activity_CollageEdit a = openRedBlue();
        // The first border model is used as a SegmentCollection. The test drags the last segment
        // whose dirty flag is false, at its midpoint.
        app.collage.editor.SegmentCollection borders = (app.collage.editor.SegmentCollection) a.collageView.borderModels.get(0);
        app.collage.editor.PathSegment inner = null;
        for (Object segment : borders.segments) {
            if (!((app.collage.editor.PathSegment) segment).dirty) {
                inner = (app.collage.editor.PathSegment) segment;
            }
        }
        // The midpoint is in collage coordinates; adding the view's offsets gives the touch point
        // in view coordinates.
        float x = inner.midPoint.x + a.collageView.offsetX, y = inner.midPoint.y + a.collageView.offsetY;
        float left = piece(a, 0).baseRect.width(), right = piece(a, 1).baseRect.width();
        touch(a.collageView, MotionEvent.ACTION_DOWN, x, y);
        touch(a.collageView, MotionEvent.ACTION_MOVE, x + 20, y);
        touch(a.collageView, MotionEvent.ACTION_UP, x + 20, y);
        // A 20 px drag to the right widens the left piece and narrows the right one by 20, within
        // 2 px.
        assertEquals(left + 20, piece(a, 0).baseRect.width(), 2F);
        assertEquals(right - 20, piece(a, 1).baseRect.width(), 2F);
        // A border drag leaves no piece selected.
        assertEquals(-1, a.collageView.selectedIndex);

        // A drag past the edge leaves the narrower photo its minimum width.
        x += 20;
        // The next drag starts where the border now is, 20 px to the right, and goes 1000 px
        // further.
        touch(a.collageView, MotionEvent.ACTION_DOWN, x, y);
        touch(a.collageView, MotionEvent.ACTION_MOVE, x + 1000, y);
        touch(a.collageView, MotionEvent.ACTION_UP, x + 1000, y);
        render(a.collageView);
        // The right piece keeps at least half the grid spacing in width, and the left piece stops
        // more than that short of the collage's right edge.
        assertTrue(piece(a, 1).baseRect.width() >= borders.gridSpacing / 2);
        assertTrue(piece(a, 0).baseRect.right < a.collageView.collageRect.right - borders.gridSpacing / 2);

        // A piece's edge joins a border when it lies on that border's line between its ends.
        PointF start = new PointF(0, 0), end = new PointF(0, 100);
        // On the vertical line x = 0, a point between the ends counts as near; points 50 beyond
        // either end, at y -50 and y 150, do not.
        assertTrue(app.collage.editor.PathSegment.isNearSegment(new PointF(0, 50), start, end));
        assertFalse(app.collage.editor.PathSegment.isNearSegment(new PointF(0, -50), start, end));
        assertFalse(app.collage.editor.PathSegment.isNearSegment(new PointF(0, 150), start, end));
    }

    @Test
    public void inFreeStyleATappedPhotoComesToTheTopWithItsBitmap() throws Exception {
        // is_scrap_book set and no orientation array: three photos in free style.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_CollageEdit.class)
                .putStringArrayListExtra("photo_id_list", new ArrayList<>(java.util.Arrays.asList(
                        photo("red", Color.RED), photo("blue", Color.BLUE), photo("green", Color.GREEN))))
                .putExtra("is_scrap_book", true);
        Activity_CollageEdit a = Robolectric.buildActivity(Activity_CollageEdit.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap red = a.bitmaps[0], blue = a.bitmaps[1], green = a.bitmaps[2];
        CollageItem first = piece(a, 0);
        // A point halfway across and a quarter down the first photo's image, mapped through its
        // image matrix to where it is drawn on the view.
        float[] c = {first.imageWidth / 2F, first.imageHeight / 4F};
        first.imageMatrix.mapPoints(c);
        touch(a.collageView, MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(a.collageView, MotionEvent.ACTION_UP, c[0], c[1]);
        // Drawn last, so on top; photos and pieces keep their pairing.
        assertEquals(2, a.collageView.selectedIndex);
        assertSame(first, piece(a, 2));
        assertSame(blue, a.bitmaps[0]);
        assertSame(green, a.bitmaps[1]);
        assertSame(red, a.bitmaps[2]);
        assertEquals(View.VISIBLE, a.pieceToolbar.getVisibility());
    }

    /**
     * Depth-first search for the first Button whose text matches, returning null if none; the
     * filter editor's buttons are found by label this way.
     */
    static View byText(View view, String text) {
        if (view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = byText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theFilterPanelPutsTheFilteredPhotoIntoTheCollageOnlyOnOk() throws Exception {
        Activity_CollageEdit a = openRedBlue();
        Bitmap red = a.bitmaps[0];
        tap(a, 0);
        a.findViewById(R.id.piece_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The filter editor takes over the screen: its container shows and the bottom bar hides.
        assertEquals(View.VISIBLE, a.findViewById(R.id.editor_container).getVisibility());
        assertNotEquals(View.VISIBLE, a.bottomBar.getVisibility());
        // Cancel leaves the original bitmap object in place, hides the editor and restores the
        // bottom bar.
        byText(a.editor.getView(), a.getString(android.R.string.cancel)).performClick();
        assertSame(red, a.bitmaps[0]);
        assertEquals(View.GONE, a.findViewById(R.id.editor_container).getVisibility());
        assertEquals(View.VISIBLE, a.bottomBar.getVisibility());

        // The photo stays selected, so the toolbar's filter button opens it again.
        a.findViewById(R.id.piece_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the F1 button is clicked, its result is set asynchronously. The loop sleeps and
        // idles up to 500 times until editor.v is non-null.
        byText(a.editor.getView(), "F1").performClick();
        for (int i = 0; i < 500 && a.editor.v == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        byText(a.editor.getView(), a.getString(android.R.string.ok)).performClick();
        // OK replaces the photo and marks the collage unsaved. It also updates item 0 in every
        // layout, not only the current one.
        assertNotEquals(red, a.bitmaps[0]);
        assertTrue(a.unsaved);
        for (Object layout : a.collageView.layouts) {
            assertNotEquals(red, ((PatternSelection) layout).items[0].image);
        }
        assertEquals(View.GONE, a.findViewById(R.id.editor_container).getVisibility());
    }
}
