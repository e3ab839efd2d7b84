package app.popup;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** A cascading menu: its open levels, outermost first, and the handler delaying hover actions. */
public final class MenuHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<MenuEntry> entries = new ArrayList<>();
}
