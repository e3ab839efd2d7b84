package app.collage.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;

import java.util.ArrayList;

import app.effects.BitmapHelper;
import belnonor.galdatia.Collage.Activity.Activity_CollageEdit;

/**
 * Applies what the background panel picks to the collage: a colour from colors, no background
 * (white), or a pattern bitmap repeated over the collage.
 */
public final class PanelController {
    public final Activity_CollageEdit activity;
    public final int[] colors;

    public PanelController(Activity_CollageEdit activity, int[] colors) {
        this.activity = activity;
        this.colors = colors;
    }

    // The app's swatch colours (BitmapHelper's palette) as colour ints.
    public static int[] palette() {
        ArrayList<String> names = BitmapHelper.getColorPalette();
        int[] colors = new int[names.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(names.get(i));
        }
        return colors;
    }

    // A colour tab was tapped.
    public final void selectItem(int position) {
        selectIndex(position);
    }

    // A colour of the colour category was picked.
    public final void selectIndex(int index) {
        if (index >= 0 && index < colors.length) {
            setColor(colors[index]);
        }
    }

    // The "none" category: the collage goes back to its plain white background.
    public final void setItems(ArrayList items, int selected) {
        setColor(Color.WHITE);
    }

    public final void setColor(int color) {
        CollageView view = activity.collageView;
        view.backgroundPaint.setShader(null);
        view.backgroundPaint.setColor(color);
        view.backgroundMode = 0;
        view.invalidate();
    }

    // A pattern was picked; a missing pattern file leaves the background as it is.
    public final void applyBitmap(Bitmap bitmap, int unused) {
        if (bitmap == null) {
            return;
        }
        CollageView view = activity.collageView;
        view.backgroundPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        view.backgroundMode = 0;
        view.invalidate();
    }
}
