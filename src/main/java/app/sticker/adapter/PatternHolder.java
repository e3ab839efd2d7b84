/*
 * Finds a pattern row's thumbnail, progress ring and selection mark once, so binding can reach
 * them without view lookups. It also keeps the owning adapter, which onBindViewHolder uses to get
 * a Context for image loading.
 */
package app.sticker.adapter;

import android.view.View;
import android.widget.ImageView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;
import common.ViewHolder;
import belnonor.galdatia.R;

public final class PatternHolder extends ViewHolder {
    public final PatternAdapter adapter;
    public final ImageView thumbnail;
    public final CircularProgressIndicator progress;
    public final ImageView selectedMark;

    public PatternHolder(PatternAdapter owner, View itemView, boolean isSmallThumb) {
        super(itemView);
        adapter = owner;
        thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        progress = (CircularProgressIndicator) itemView.findViewById(R.id.progress);
        selectedMark = (ImageView) itemView.findViewById(R.id.selected_mark);
        // When the flag is set, the thumbnail is center-cropped to fill its frame instead of using
        // the layout's scale type.
        if (isSmallThumb) {
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
