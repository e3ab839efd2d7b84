/*
 * Renders a one-photo collage before and after a shape layout is picked, then counts and samples
 * pixels to check that the photo is cut to the shape and outlined. The test writes a solid red
 * 300x300 PNG to the cache and passes its path to Activity_CollageEdit under "photo_id_list". It
 * compares the red pixel count of the plain square layout with the count after the second
 * thumbnail in the layout list is tapped. It also swaps the static Icon.outlineColor for blue and
 * puts it back afterwards.
 */
package belnonor.galdatia.Collage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.collage.editor.CollageItem;
import app.collage.editor.PatternSelection;
import app.icons2.Icon;
import belnonor.galdatia.R;

/** A one-photo collage's shape layouts cut the photo to a shape icon and outline it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageShapePieceTest {
    /**
     * Draws the view into an ARGB_8888 bitmap of its own laid-out size, so the view must already
     * have a nonzero width and height.
     */
    private static Bitmap render(View view) {
        Bitmap out = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out;
    }

    /**
     * Counts pixels that exactly equal the colour, alpha included, so an edge pixel blended with
     * another colour is not counted.
     */
    private static int count(Bitmap b, int color) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                n += b.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void pickingAShapeLayoutCutsThePhotoToTheIconAndOutlinesIt() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "red.png");
        Bitmap red = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_CollageEdit.class)
                .putStringArrayListExtra("photo_id_list", paths);
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs any posts that load the photo and build the layouts.
        Activity_CollageEdit activity = Robolectric.buildActivity(Activity_CollageEdit.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.collageView;

        // Every shape layout of one photo names an icon that exists.
        for (Object layout : activity.collageView.layouts) {
            CollageItem piece = ((PatternSelection) layout).items[0];
            // For every piece whose shapeKind is 5, shapeType must be a valid index into
            // Icon.icons.
            assertTrue(piece.shapeKind != 5 || piece.shapeType < Icon.icons.length);
        }
        // The first layout is the plain square: its corner (inside the outline) shows the photo.
        CollageItem square = ((PatternSelection) activity.collageView.layouts.get(0)).items[0];
        // The 8 px inset keeps the sample point off the outline. The bottom uses 9 so that, for
        // example, a bottom of 300 samples row 291, which is 8 px inside the last row, 299.
        int left = (int) square.baseRect.left + 8, top = (int) square.baseRect.top + 8;
        int bottom = (int) square.baseRect.bottom - 9;
        int cx = (int) square.baseRect.centerX(), cy = (int) square.baseRect.centerY();
        Bitmap before = render(view);
        assertEquals(Color.RED, before.getPixel(left, top));
        int squareArea = count(before, Color.RED);

        // The second thumbnail is the first shape icon (a heart): the photo is cut to it.
        activity.findViewById(R.id.menu_layout).performClick();
        RecyclerView list = activity.findViewById(R.id.layout_recycler);
        // The list is measured and laid out by hand at 1000x100 so that child 1 exists to be
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100);
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shaped = render(view);
        assertEquals(Color.RED, shaped.getPixel(cx, cy));
        // The centre stays red, but the top-left and bottom-left corners of the square now fall
        // outside the shape.
        assertNotEquals(Color.RED, shaped.getPixel(left, top));
        assertNotEquals(Color.RED, shaped.getPixel(left, bottom));
        int heartArea = count(shaped, Color.RED);
        // The shape must keep more than a third and less than nine tenths of the square's red
        // area. For example, 90000 red pixels in the square allows between 30001 and 80999.
        assertTrue(heartArea > squareArea / 3 && heartArea < squareArea * 9 / 10);

        // A lone piece gets the icon's outline in the line colour the border panel sets.
        int oldColor = Icon.outlineColor;
        // The outline colour is static state shared by all tests, so it is restored in finally
        // even when the assertion fails.
        Icon.outlineColor = Color.BLUE;
        try {
            assertTrue(count(render(view), Color.BLUE) > 100);
        } finally {
            Icon.outlineColor = oldColor;
        }
    }
}
