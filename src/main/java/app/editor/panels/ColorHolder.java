/*
 * Row holder for ColorAdapter; its h fills swatch and selectedMark after construction.
 */
package app.editor.panels;

import D0.ListRowHolder;

import android.view.View;
import android.widget.ImageView;

public final class ColorHolder extends ListRowHolder {
    public ImageView selectedMark;
    public View swatch;

    public ColorHolder(final View view) {
        super(view);
    }
}
