package p3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Material's snackbar as home uses it, built from a content layout the caller inflates:
 * i is the snackbar's own view, k the requested duration, A whether an action is shown.
 */
public final class ContentSnackbar extends BaseTransientBottomBar<ContentSnackbar> {
    /** Theme attributes that pick the snackbar content layout: button style, text style. */
    public static final int[] B = {com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle};
    public final ViewGroup i;
    public final AccessibilityManager z;
    public int k;
    public boolean A;

    public ContentSnackbar(Context context, ViewGroup parent, View content, com.google.android.material.snackbar.ContentViewCallback callback) {
        super(context, parent, content, callback);
        this.i = (ViewGroup) getView();
        this.z = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /** Dismisses because the action was pressed. */
    public void dismissForAction() {
        dispatchDismiss(BaseCallback.DISMISS_EVENT_ACTION);
    }
}
