/*
 * Holds a row's progress ring, selection mark and thumbnail, assigned after construction by the
 * creating code.
 */
package app.sticker.adapter;

import android.view.View;
import android.widget.ImageView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;
import common.ViewHolder;

public final class ProgressHolder extends ViewHolder {
    public CircularProgressIndicator progress;
    public ImageView selectedMark;
    public ImageView thumbnail;

    public ProgressHolder(View itemView) {
        super(itemView);
    }
}
