package app.popup;

import android.view.MenuItem;

/**
 * Told of a menu's events: an item picked, the menu changed. Implementers override one name of
 * each pair; each default hands on to the other name, so a call under either reaches it.
 */
public interface MenuPresenter {
    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return onNavigationItemSelected(menu, item);
    }

    default boolean onNavigationItemSelected(MenuBuilder menu, MenuItem item) {
        return onMenuItemSelected(menu, item);
    }

    default void onMenuChanged(MenuBuilder menu) {
        onRemove(menu);
    }

    default void onRemove(MenuBuilder menu) {
        onMenuChanged(menu);
    }
}
