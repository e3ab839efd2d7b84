package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** "Loading ad" dialog shown over the screen while an interstitial is about to appear. */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(new ProgressBar(context));
    }
}
