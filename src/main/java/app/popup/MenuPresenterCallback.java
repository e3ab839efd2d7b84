package app.popup;

/**
 * Told when a menu closes (and whether the whole tree closes with it) and when a submenu opens;
 * returning true from onSubMenuOpened means the submenu was handled.
 */
public interface MenuPresenterCallback {
    void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(MenuBuilder menu);
}
