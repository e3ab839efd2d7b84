package app.notification;

import android.widget.PopupWindow;

import app.popup.MenuBuilder;
import app.popup.MenuPresenterCallback;

/**
 * Shows a menu's items that do not fit in a bar as an overflow popup. callback hears of the menu
 * closing and submenus opening; openSubMenuId is the item whose submenu is open.
 */
public final class OverflowPresenter {
    public final MenuBuilder menu;
    public MenuPresenterCallback callback;
    public int openSubMenuId;
    public PopupWindow overflowPopup;

    public OverflowPresenter(MenuBuilder menu) {
        this.menu = menu;
    }

    public boolean isOverflowMenuShowing() {
        return overflowPopup != null && overflowPopup.isShowing();
    }
}
