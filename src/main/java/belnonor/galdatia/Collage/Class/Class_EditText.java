/*
 * An edit field that hides the soft keyboard when the back key reaches it before the input method,
 * using the context kept at construction to get the input method service.
 */
package belnonor.galdatia.Collage.Class;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import app.notification.BaseEditText;

public class Class_EditText extends BaseEditText {
    public final Context context;
    public Class_EditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }
    // Hides the soft keyboard when the back key is pressed while editing.
    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        // Returning false leaves the key unconsumed, so the normal back handling still runs after
        // the keyboard is hidden.
        return false;
    }

}
