/*
 * Row holder for BackgroundListAdapter; the adapter's h assigns its three views after
 * construction, not the constructor.
 */
package app.editor.panels;

import D0.ListRowHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class BackgroundHolder extends ListRowHolder {
    public ImageView selectedMark;
    public ImageView thumbnail;
    public ProgressBar progress;

    public BackgroundHolder(final View view) {
        super(view);
    }
}
