/*
 * Handles a tap on a language row. It first stores the row's language code as the adapter's
 * selection. It then gives the position to the ItemSelectListener held in the adapter's
 * inflatedView, and last redraws every row so the selection mark moves.
 */
package app.adapter;

import android.view.View;

import listener.ItemSelectListener;
import belnonor.galdatia.FreeStyle.ModelClass.LanguageModel;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LanguageModel language;
    public final int position;

    public LanguageClickListener(LanguageAdapter languageAdapter, LanguageModel languageModel, int position) {
        this.adapter = languageAdapter;
        this.language = languageModel;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.selectedCode = this.language.getLanguage_code();
        ((ItemSelectListener) this.adapter.inflatedView).onItemSelected(this.position);
        this.adapter.notifyDataSetChanged();
    }
}
