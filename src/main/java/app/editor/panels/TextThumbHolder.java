/*
 * Row holder for the LayerItem list of RatioAdapter; its views are assigned by the adapter's h.
 */
package app.editor.panels;

import D0.ListRowHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TextThumbHolder extends ListRowHolder {
    public ImageView selectedMark;
    public ImageView thumbnail;
    public TextView label;

    public TextThumbHolder(View view) {
        super(view);
    }
}
