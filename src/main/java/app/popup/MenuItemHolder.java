package app.popup;

import android.view.MenuItem;

/** A menu item the pointer is over. */
public final class MenuItemHolder {
    public final MenuItem item;

    public MenuItemHolder(MenuItem item) {
        this.item = item;
    }
}
