/*
 * Row holder for DripEffectListAdapter; the adapter's h assigns its three views after
 * construction.
 */
package app.editor.panels;

import D0.ListRowHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class DripEffectHolder extends ListRowHolder {
    public ImageView selectedMark;
    public ImageView thumbnail;
    public ProgressBar progress;

    public DripEffectHolder(final View view) {
        super(view);
    }
}
