package belnonor.galdatia.PhotoEditor.ModelClass;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.effects.BitmapStamp;

/**
 * A stamp brush: the icons a stroke scatters and the stamps it has placed so far.
 */
public class Model_DrawBitmap {
    public final List<Bitmap> lstIconWhenDrawing = new ArrayList<>();
    public final List<BitmapStamp> mPositions = new ArrayList<>();

    public List<BitmapStamp> getmPositions() {
        return mPositions;
    }

    public List<Bitmap> getLstIconWhenDrawing() {
        return lstIconWhenDrawing;
    }

    public Bitmap getBitmapByIndex(int index) {
        return lstIconWhenDrawing.get(index);
    }
}
