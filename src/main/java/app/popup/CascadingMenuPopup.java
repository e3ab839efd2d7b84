package app.popup;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

/** The menu list on small screens: as wide as its anchor. */
public final class CascadingMenuPopup extends MenuPopup {
    public CascadingMenuPopup(int popupStyleAttr, int popupStyleRes, Context context, View anchorView, MenuBuilder menu, boolean overflowOnly) {
        super(context, anchorView, popupStyleAttr, popupStyleRes, overflowOnly);
        setMenu(menu);
    }

    @Override
    public int width() {
        return ListPopupWindow.WRAP_CONTENT;
    }
}
