/*
 * Holds one language row's view with its name text, flag image and selection mark, which
 * LanguageAdapter fills in mode 0.
 */
package app.adapter;

import recycler.ItemHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class LanguageViewHolder extends ItemHolder {
    public ImageView flag;
    public TextView languageName;
    public ImageView selectedMark;

    public LanguageViewHolder(View view) {
        super(view);
    }
}
