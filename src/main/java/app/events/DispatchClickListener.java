/*
 * Routes a click to one action picked by type, casting target to the class that action needs. Type
 * 0 passes the package name to MainActivity.updateManager, 1 cancels a Dialog, 2 and 3 call a
 * method on their target, 4 empties an InputField, 5 flips a ToggleHelper, and any other type
 * switches a PasswordField between masked and plain text. onClick casts without checking, so a
 * constructor call with a mismatched pair throws ClassCastException on the first click.
 */
package app.events;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import app.install.InstallException;
import app.textfield.InputField;
import app.textfield.PasswordField;
import app.textfield.ToggleHelper;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;

public final class DispatchClickListener implements View.OnClickListener {

    public final Object target;

    public final int type;

    public DispatchClickListener(Object obj, int type) {

        this.type = type;

        this.target = obj;

    }


    @Override
    public final void onClick(View view) {

        switch (this.type) {

            case 0:

                u3.e_2 appUpdateManager = ((MainActivity) this.target).updateManager;

                // A null updateManager makes the click do nothing.
                if (appUpdateManager != null) {

                    String packageName = appUpdateManager.c.getPackageName();

                    u3.k appUpdateServiceImpl = appUpdateManager.a;

                    v3.m_2 playCoreService = appUpdateServiceImpl.a;

                    // When the inner object is null, nothing is posted. Code -9 is logged under
                    // the PlayCore tag, but only if that tag allows ERROR, and a failed Task
                    // carrying InstallException(-9) is created.
                    if (playCoreService == null) {

                        Object[] objArr = {-9};

                        A3.f_2 logger2 = u3.k.e;

                        logger2.getClass();

                        if (Log.isLoggable("PlayCore", Log.ERROR)) {

                            A3.f_2.l(logger2.k, "onError(%d)", objArr);
                        }

                        Tasks.forException(new InstallException(-9));
                    } else {

                        // Otherwise the package name is logged and two g_2 runnables sharing one
                        // TaskCompletionSource are built, the second wrapping the first; only the
                        // outer one is handed to post() on what a() returns.
                        Object[] objArr2 = {packageName};
                        u3.k.e.j("completeUpdate(%s)", objArr2);

                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();

                        u3.g_2 appUpdateService2 = new u3.g_2(appUpdateServiceImpl, taskCompletionSource, taskCompletionSource, packageName, 1);

                        u3.g_2 playCoreService2 = new u3.g_2(playCoreService, taskCompletionSource, taskCompletionSource, appUpdateService2, 2);

                        playCoreService.a().post(playCoreService2);

                        taskCompletionSource.getTask();

                    }
                }
                break;

            case 1:

                android.app.Dialog dialog = (android.app.Dialog) this.target;

                dialog.cancel();

                break;

            case 2:

                final com.facebook.login.k profileTracker = (com.facebook.login.k) this.target;

                profileTracker.j();

                break;

            case 3:

                final com.google.android.material.datepicker.CalendarHeaderToggle nVar = (com.google.android.material.datepicker.CalendarHeaderToggle) this.target;

                nVar.h();

                break;

            case 4:

                InputField inputField = (InputField) this.target;

                EditText editText = inputField.editText;

                // A field with no EditText is left alone. Otherwise its text is cleared in place,
                // which is skipped only when getText() is null, and refreshIcon() runs either way.
                if (editText != null) {

                    Editable text = editText.getText();

                    if (text != null) {

                        text.clear();
                    }

                    inputField.refreshIcon();

                }

                break;

            case 5:

                ToggleHelper toggleHelper = (ToggleHelper) this.target;

                toggleHelper.toggle();

                break;

            // Every type other than 0 to 5 lands here, negative ones included.
            default:

                PasswordField passwordField = (PasswordField) this.target;

                TextView textView = passwordField.field;

                if (textView != null) {

                    // The caret offset is saved before the swap and put back after it, so showing
                    // or hiding the password keeps the cursor where it was.
                    int selectionEnd = textView.getSelectionEnd();

                    TextView textView2 = passwordField.field;

                    // A masked field (PasswordTransformationMethod set) becomes plain through a
                    // null method, and a field with any other method or none becomes masked.
                    // Example: masked, click, plain; click again, masked.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {

                        passwordField.field.setTransformationMethod(null);

                    } else {

                        passwordField.field.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    }

                    if (selectionEnd >= 0) {

                        passwordField.field.setSelection(selectionEnd);

                    }

                    passwordField.refreshIcon();

                }

                break;

        }

    }

}
