package app.delayed;

import android.view.Menu;
import android.view.MenuItem;

import app.editor.actions.DelegateAdapter;
import app.popup.MenuBuilder;
import app.popup.MenuEntry;
import app.popup.MenuItemHolder;

/**
 * Runs a moment after the pointer entered a menu item: the next open level, if any, closes, and an
 * enabled item with a submenu opens it without closing the menu.
 */
public final class MenuDelayedTask implements Runnable {
    public final DelegateAdapter owner;
    public final MenuEntry next;
    public final MenuItemHolder item;
    public final MenuBuilder menu;
    public final int kind;

    public MenuDelayedTask(DelegateAdapter owner, MenuEntry next, MenuItemHolder item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) next.menu.close(false);
        MenuItem menuItem = item != null ? item.item : null;
        if (menuItem != null && menuItem.isEnabled() && menuItem.hasSubMenu()) {
            menu.performItemAction(menuItem, Menu.FLAG_PERFORM_NO_CLOSE);
        }
    }
}
