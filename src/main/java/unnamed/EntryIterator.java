package unnamed;

import java.util.Iterator;

/**
 * Iterator over a CustomMap's entries, with remove writing through to the map.
 */
public final class EntryIterator implements Iterator {
    public final Iterator entries;

    public EntryIterator(CustomMap map) {
        this.entries = map.iterate(false);
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public Object next() {
        return this.entries.next();
    }

    @Override
    public void remove() {
        this.entries.remove();
    }
}
