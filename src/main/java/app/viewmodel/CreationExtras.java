package app.viewmodel;

import java.util.HashMap;

/** Extra values handed to a view model factory; EMPTY holds none. */
public final class CreationExtras {
    public static final CreationExtras EMPTY = new CreationExtras();
    public final HashMap<String, Object> values = new HashMap<>();
}
