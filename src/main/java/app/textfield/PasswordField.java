package app.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.EditText;

/** A password field with a show/hide icon; the icon is selected while the text is shown. */
public final class PasswordField {
    public final EditText field;
    public final ImageView icon;

    public PasswordField(EditText field, ImageView icon) {
        this.field = field;
        this.icon = icon;
    }

    public void refreshIcon() {
        icon.setSelected(!(field.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
