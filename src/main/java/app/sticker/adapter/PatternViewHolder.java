/*
 * Holds one pattern row for PatternAdapter2. It looks up the thumbnail and check-mark views once,
 * and keeps the adapter so binding can reach its context.
 */
package app.sticker.adapter;

import app.common.ItemHolder;

import android.view.View;
import android.widget.ImageView;

public final class PatternViewHolder extends ItemHolder {
  public final PatternAdapter2 owner;
  public final ImageView thumbnail;
  public final ImageView checkMark;

  public PatternViewHolder(PatternAdapter2 adapter, View view, boolean centerCrop) {
    super(view);
    this.owner = adapter;
    this.thumbnail = (ImageView) view.findViewById(2131296795);
    this.checkMark = (ImageView) view.findViewById(2131296834);
    // PatternAdapter2 passes its multiSelect flag here. Otherwise the thumbnail keeps the scale
    // type from its layout.
    if (centerCrop) {
      this.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
  }
}
