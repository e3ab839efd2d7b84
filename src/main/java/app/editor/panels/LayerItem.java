package app.editor.panels;

import android.graphics.drawable.Drawable;

/**
 * One adjustment of the photo editor (brightness, contrast ...): label, icon, the range min..max
 * with its neutral value, and level, the seek bar position 0..1 last chosen.
 */
public final class LayerItem {
    public final int label;
    public final Drawable icon;
    public final float min;
    public final float neutral;
    public final float max;
    public float level;

    public LayerItem(int label, Drawable icon, float min, float neutral, float max) {
        this.label = label;
        this.icon = icon;
        this.min = min;
        this.neutral = neutral;
        this.max = max;
        // Starts at the neutral value, so an untouched adjustment leaves the image as it is.
        this.level = (neutral - min) / (max - min);
    }

    /** The adjustment value the current level stands for. */
    public float value() {
        return min + (max - min) * level;
    }
}
