package app.popup;

import android.content.Context;
import android.view.MenuItem;

/**
 * A submenu: the menu it opens from (parentMenu) and the item there that opens it.
 */
public class NestedMenu extends MenuBuilder {
    /** The parent's item that opens the submenu. */
    public static final class Item {
        public final MenuItem menuItem;
        public final int itemId;

        public Item(MenuItem menuItem) {
            this.menuItem = menuItem;
            this.itemId = menuItem.getItemId();
        }
    }

    public final MenuBuilder parentMenu;
    public final Item item;

    public NestedMenu(Context context, MenuBuilder parentMenu, MenuItem item) {
        super(context);
        this.parentMenu = parentMenu;
        this.item = new Item(item);
    }
}
