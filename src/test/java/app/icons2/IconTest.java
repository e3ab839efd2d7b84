/*
 * Draws each entry of Icon.icons into a 320×300 transparent bitmap and measures the opaque pixels'
 * count and bounding box. The tests check that each shape is fitted and centred in its box, that
 * cut mode clears the shape without carrying over into the next draw, and that outlines use the
 * shared colour and width. The outline colour and width are static fields; their values are saved
 * when the test object is created and restored after each test.
 */
package app.icons2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The shape icons a collage piece is cut to: each fits its box, cuts and outlines on request. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconTest {
    static final int W = 320, H = 300;
    /**
     * Captured at construction, before any test changes the static fields.
     */
    final int oldColor = Icon.outlineColor;
    final float oldWidth = Icon.outlineWidth;

    @After
    public void restore() {
        Icon.outlineColor = oldColor;
        Icon.outlineWidth = oldWidth;
    }

    static int[] pixels(Bitmap b) {
        int[] p = new int[W * H];
        b.getPixels(p, 0, W, 0, 0, W, H);
        return p;
    }

    /** Count, left, top, right, bottom of the opaque pixels. */
    static int[] opaque(int[] p) {
        // The minima start at W and H and the maxima at -1, so the first opaque pixel replaces
        // them; with none, the count is 0 and the box stays inverted.
        int[] r = {0, W, H, -1, -1};
        for (int i = 0; i < p.length; i++) {
            // Only pixels more than half opaque count, which keeps faint anti-aliased edges out of
            // the box.
            if (Color.alpha(p[i]) > 128) {
                // A row-major index splits into column and row; with W = 320, i = 641 is x = 1, y
                // = 2.
                int x = i % W, y = i / W;
                r[0]++;
                r[1] = Math.min(r[1], x);
                r[2] = Math.min(r[2], y);
                r[3] = Math.max(r[3], x);
                r[4] = Math.max(r[4], y);
            }
        }
        return r;
    }

    static Bitmap blank(int color) {
        Bitmap b = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * fill takes the box as x, y, w, h, while draw takes w, h, x, y.
     */
    static int[] fill(Icon icon, float x, float y, float w, float h) {
        Bitmap b = blank(Color.TRANSPARENT);
        Canvas c = new Canvas(b);
        int saves = c.getSaveCount();
        icon.draw(c, w, h, x, y, false);
        // An unbalanced save or restore inside draw would change the count and show up here.
        assertEquals("saves and restores pair up", saves, c.getSaveCount());
        return opaque(pixels(b));
    }

    @Test
    public void everyIconIsFittedByItsSmallerSideAndCentredInItsBox() {
        // Each box is x, y, width, height: one wide 200×100 and one tall 120×260.
        float[][] boxes = {{50, 50, 200, 100}, {100, 20, 120, 260}};
        for (int i = 0; i < Icon.icons.length; i++) {
            Icon icon = Icon.icons[i];
            // An earlier draw elsewhere (icons keep static paths) leaves nothing behind.
            fill(icon, 10, 10, 60, 60);
            for (float[] box : boxes) {
                int[] r = fill(icon, box[0], box[1], box[2], box[3]);
                String at = i + " " + icon.getClass().getName() + " in " + box[2] + "x" + box[3];
                assertTrue(at, r[0] > 0);
                // A few icons carry fixed pixel shifts of their artwork; 15 pixels allows for them.
                assertTrue(at, r[1] >= box[0] - 15 && r[3] <= box[0] + box[2] + 15);
                assertTrue(at, r[2] >= box[1] - 15 && r[4] <= box[1] + box[3] + 15);
                assertEquals(at, box[0] + box[2] / 2, (r[1] + r[3]) / 2f, 15);
                assertEquals(at, box[1] + box[3] / 2, (r[2] + r[4]) / 2f, 15);
                // The shape must span over 60% of the box along at least one side; an
                // 80-pixel-tall shape in the 100-pixel-high box gives 0.8.
                assertTrue(at, Math.max((r[3] - r[1]) / box[2], (r[4] - r[2]) / box[3]) > 0.6f);
            }
        }
    }

    @Test
    public void theCutFlagErasesTheShapeOnceAndNeverLeaksIntoTheNextDraw() {
        for (int i = 0; i < Icon.icons.length; i++) {
            Icon icon = Icon.icons[i];
            String at = i + " " + icon.getClass().getName();
            int[] painted = fill(icon, 50, 50, 200, 100);
            Bitmap under = blank(Color.RED);
            // Cut mode on an opaque red bitmap; each pixel whose alpha falls below 128 counts as
            // cleared.
            icon.draw(new Canvas(under), 200, 100, 50, 50, true);
            int cleared = 0;
            for (int p : pixels(under)) {
                cleared += Color.alpha(p) < 128 ? 1 : 0;
            }
            // Each icon clears its own shape.
            assertEquals(at, painted[0], cleared, painted[0] * 0.15f);
            // A plain draw right after the cut must paint within 2% of the first plain draw, so
            // the cut flag does not stay set.
            assertEquals(at, painted[0], fill(icon, 50, 50, 200, 100)[0], painted[0] * 0.02f);
        }
    }

    @Test
    public void outlinesUseTheSharedColourAndWidthAndEndOutlineMode() {
        Icon.outlineColor = Color.BLUE;
        for (int i = 0; i < Icon.icons.length; i++) {
            Icon icon = Icon.icons[i];
            String at = i + " " + icon.getClass().getName();
            int[] counts = new int[2];
            for (int k = 0; k < 2; k++) {
                // Widths 2 and 12 pixels, so a drawn outline should cover more pixels at the
                // second.
                Icon.outlineWidth = k == 0 ? 2 : 12;
                Bitmap b = blank(Color.TRANSPARENT);
                icon.drawOutline(new Canvas(b), 200, 100, 50, 50);
                assertFalse(at, Icon.outlineMode);
                for (int p : pixels(b)) {
                    if (Color.alpha(p) > 200) {
                        counts[k]++;
                        // Every strongly opaque outline pixel must be close to pure blue.
                        assertTrue(at, Color.red(p) < 40 && Color.green(p) < 40 && Color.blue(p) > 200);
                    }
                }
            }
            // Icons without an outline of their own draw none; the others widen with the width.
            assertTrue(at, counts[0] == 0 ? counts[1] == 0 : counts[1] > counts[0]);
            // Painting normally afterwards is not stuck in outline mode.
            Bitmap b = blank(Color.TRANSPARENT);
            icon.draw(new Canvas(b), 200, 100, 50, 50, false);
            for (int p : pixels(b)) {
                // After outlining, a plain draw must leave no strongly opaque near-blue pixel, as
                // the outline colour would.
                assertTrue(at, Color.alpha(p) < 200 || Color.blue(p) < 200 || Color.red(p) > 40 || Color.green(p) > 40);
            }
        }
    }
}
