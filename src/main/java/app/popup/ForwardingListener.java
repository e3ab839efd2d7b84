package app.popup;

import android.widget.PopupWindow;

/** Hands a popup's dismissal to its helper, which drops the cached popup and tells its listener. */
public final class ForwardingListener implements PopupWindow.OnDismissListener {
    public final PopupMenuHelper helper;

    public ForwardingListener(PopupMenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.dismiss();
    }
}
