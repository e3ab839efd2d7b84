package app.popup;

import android.content.Context;

/** A popup or overflow menu (appcompat's MenuBuilder). */
public class MenuBuilder extends androidx.appcompat.view.menu.MenuBuilder {
    public MenuBuilder(Context context) {
        super(context);
    }
}
