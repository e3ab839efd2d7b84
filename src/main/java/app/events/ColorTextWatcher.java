/*
 * Text-change listener that recolors one TextView using the resources of the given MainActivity
 * each time the watched text changes.
 */
package app.events;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.R;

public final class ColorTextWatcher implements TextWatcher {
    public final MainActivity activity;
    public final TextView textView;

    public ColorTextWatcher(MainActivity mainActivity, TextView textView2) {
        this.activity = mainActivity;
        this.textView = textView2;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Runs on each edit. The empty-sequence branch and the other branch both resolve
     * R.color.white, so the view ends up white either way. Only this callback acts; the before and
     * after hooks are empty.
     */
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (charSequence.length() == 0) {
            this.textView.setTextColor(this.activity.getResources().getColor(R.color.white));
        } else {
            this.textView.setTextColor(this.activity.getResources().getColor(R.color.white));
        }
    }
}
