package safemap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Walks a copy of a map's entries, so the map may change while a walk is under way.
 */
public final class EntryIterator implements Iterator<Map.Entry> {
    /** A map whose iterator is an EntryIterator over its entries. */
    public static final class SafeMap extends LinkedHashMap implements Iterable<Map.Entry> {
        @Override
        public Iterator<Map.Entry> iterator() {
            return new EntryIterator(this);
        }
    }

    private final Iterator<Map.Entry> entries;

    public EntryIterator(Map map) {
        this.entries = new ArrayList<Map.Entry>(map.entrySet()).iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry next() {
        return entries.next();
    }
}
