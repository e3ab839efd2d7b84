package app.popup;

import android.content.Context;
import android.view.View;

/** The menu list on large screens: half the screen wide. */
public final class WideMenuPopup extends MenuPopup {
    public WideMenuPopup(Context context, View anchorView, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        super(context, anchorView, popupStyleAttr, popupStyleRes, overflowOnly);
    }

    @Override
    public int width() {
        return context.getResources().getDisplayMetrics().widthPixels / 2;
    }
}
