/*
 * Redraws every row of a LanguageAdapter whenever the clicked view is tapped.
 */
package app.sticker.adapter;

import android.view.View;

import app.adapter.LanguageAdapter;

public final class AdapterClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;

    public AdapterClickListener(LanguageAdapter adapter, int n) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.notifyDataSetChanged();
    }
}
