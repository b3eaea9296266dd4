package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A mutable map builder (the persistent hash map's builder) that MapView shows: entryCount is its
 * number of entries, kept with every change.
 */
public class CustomMap extends LinkedHashMap {
    public int entryCount;

    @Override
    public Object put(Object key, Object value) {
        Object old = super.put(key, value);
        this.entryCount = size();
        return old;
    }

    @Override
    public void putAll(Map from) {
        super.putAll(from);
        this.entryCount = size();
    }

    @Override
    public Object remove(Object key) {
        Object old = super.remove(key);
        this.entryCount = size();
        return old;
    }

    @Override
    public boolean remove(Object key, Object value) {
        boolean removed = super.remove(key, value);
        this.entryCount = size();
        return removed;
    }

    @Override
    public void clear() {
        super.clear();
        this.entryCount = 0;
    }

    /** Iterates the entries (keys == false) or the keys; remove writes through and keeps entryCount. */
    public final Iterator iterate(boolean keys) {
        Iterator entries = super.entrySet().iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                Map.Entry entry = (Map.Entry) entries.next();
                return keys ? entry.getKey() : entry;
            }

            @Override
            public void remove() {
                entries.remove();
                entryCount = size();
            }
        };
    }
}
