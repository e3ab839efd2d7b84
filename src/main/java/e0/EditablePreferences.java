package e0;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/** Editable preferences: values by key, frozen once handed back to the store. */
public final class EditablePreferences {
    public final Map<PreferenceKey, Object> a = new LinkedHashMap<>();
    public final AtomicBoolean frozen;

    public EditablePreferences(boolean startFrozen) {
        frozen = new AtomicBoolean(startFrozen);
    }

    /** Refuses changes once frozen. */
    public void a() {
        if (frozen.get()) throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
    }

    /** Stores value under key; a null value removes the key, and sets are copied unmodifiable. */
    @SuppressWarnings("unchecked")
    public void c(PreferenceKey key, Object value) {
        a();
        if (value == null) a.remove(key);
        else if (value instanceof Set) a.put(key, Collections.unmodifiableSet(new HashSet<>((Set<Object>) value)));
        else a.put(key, value);
    }
}
