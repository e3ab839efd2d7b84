/*
 * Row holder for DripEffectAdapter; its three views are assigned by the adapter's h after
 * construction.
 */
package app.editor.panels;

import D0.ListRowHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class EffectHolder extends ListRowHolder {
    public ImageView selectedMark;
    public ImageView thumbnail;
    public ProgressBar progress;

    public EffectHolder(final View view) {
        super(view);
    }
}
