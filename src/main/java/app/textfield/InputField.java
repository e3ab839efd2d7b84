package app.textfield;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/** A text field with a clear icon, shown only while the field holds text. */
public final class InputField {
    public final EditText editText;
    public final ImageView icon;

    public InputField(EditText editText, ImageView icon) {
        this.editText = editText;
        this.icon = icon;
    }

    public void refreshIcon() {
        icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
