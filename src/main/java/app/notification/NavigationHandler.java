package app.notification;

import app.popup.MenuBuilder;
import app.popup.MenuItemHolder;
import app.popup.MenuPresenter;

/**
 * Menu listener that also follows the pointer: scheduleSelection when it enters an item,
 * cancelCallbacks when it leaves.
 */
public interface NavigationHandler extends MenuPresenter {
    void scheduleSelection(MenuBuilder menu, MenuItemHolder item);

    void cancelCallbacks(MenuBuilder menu, MenuItemHolder item);
}
