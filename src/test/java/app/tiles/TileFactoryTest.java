/*
 * Builds TileFactory template sets for each photo count, as grids for 1 to 15 photos and as free
 * style for 1 to 9. For each template it checks the number of cells, that each corner lies inside
 * the area and that the cell areas sum to the whole, using the shoelace formula. Templates for the
 * same count must differ by their rounded cell key. The first grid template must split the area
 * evenly, and counts 0 and 16 give null.
 */
package app.tiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/** The collage templates chosen by photo count: grid (TilePathBuilder) and free style. */
@RunWith(RobolectricTestRunner.class)
public class TileFactoryTest {
    /**
     * The shoelace formula; for the square (0,0),(2,0),(2,2),(0,2) the cross terms are 0, 4, 4, 0,
     * summing to 8 and giving area 4. The absolute value makes the winding direction irrelevant.
     */
    static float area(PointF[] q) {
        float sum = 0;
        for (int i = 0; i < q.length; i++) {
            PointF a = q[i], b = q[(i + 1) % q.length];
            sum += a.x * b.y - b.x * a.y;
        }
        return Math.abs(sum) / 2;
    }

    /** A template's cells as text, in a fixed order, to tell templates apart. */
    static String key(PolygonGroup group) {
        // A sorted set makes the key independent of cell order, and rounding to whole pixels hides
        // float noise between equal cells.
        Set<String> cells = new TreeSet<>();
        for (Object cell : group.polygons) {
            StringBuilder s = new StringBuilder();
            for (PointF p : (PointF[]) cell) {
                s.append(Math.round(p.x)).append(',').append(Math.round(p.y)).append(' ');
            }
            cells.add(s.toString());
        }
        return cells.toString();
    }

    @Test
    public void eachPhotoCountGetsOneDistinctTilingPerThumbnailStartingWithAnEvenGrid() {
        int w = 500, h = 400;
        for (int n = 1; n <= 15; n++) {
            TileFactory set = TileFactory.create(n, w, h, false);
            // The number of templates for n photos must match the number of ids in tileIds[n - 1].
            assertEquals("count " + n, TileFactory.tileIds[n - 1].length, set.shapes.size());
            Set<String> seen = new HashSet<>();
            for (Object g : set.shapes) {
                PolygonGroup group = (PolygonGroup) g;
                assertEquals(n, group.polygons.size());
                float total = 0;
                for (Object cell : group.polygons) {
                    for (PointF p : (PointF[]) cell) {
                        // Corners may stray 0.01 outside the area for rounding.
                        assertTrue(p.x >= -0.01F && p.x <= w + 0.01F && p.y >= -0.01F && p.y <= h + 0.01F);
                    }
                    total += area((PointF[]) cell);
                }
                // Cells cover the whole area without overlapping.
                assertEquals(w * h, total, w * h * 1e-4F);
                // One photo: every template is the same square, told apart by its shape icon.
                assertTrue("count " + n + " repeats a template", n == 1 || seen.add(key(group)));
            }
            // In the first template every cell is w·h/n; for n = 3 that is 66666.67 each, within
            // 1.
            for (Object cell : ((PolygonGroup) set.shapes.get(0)).polygons) {
                assertEquals((float) w * h / n, area((PointF[]) cell), 1F);
            }
        }
        assertNull(TileFactory.create(0, w, h, false));
        assertNull(TileFactory.create(16, w, h, false));
    }

    @Test
    public void freeStyleTakesOneArrangementForUpToNinePhotosFollowingTheAreasShape() {
        for (int n = 1; n <= 9; n++) {
            TileFactory set = TileFactory.create(n, 600, 600, true);
            // Free style gives exactly one template with one cell per photo.
            assertEquals(1, set.shapes.size());
            assertEquals(n, ((PolygonGroup) set.shapes.get(0)).polygons.size());
        }
        // Two photos sit side by side in a wide area and stacked in a tall one.
        PointF[] wide = (PointF[]) ((PolygonGroup) TileFactory.create(2, 600, 300, true).shapes.get(0)).polygons.get(0);
        PointF[] tall = (PointF[]) ((PolygonGroup) TileFactory.create(2, 300, 600, true).shapes.get(0)).polygons.get(0);
        assertEquals(300F, Math.abs(wide[0].x - wide[2].x), 0.01F);
        assertEquals(300F, Math.abs(wide[0].y - wide[2].y), 0.01F);
        assertEquals(300F, Math.abs(tall[0].x - tall[2].x), 0.01F);
        assertEquals(300F, Math.abs(tall[0].y - tall[2].y), 0.01F);
    }
}
