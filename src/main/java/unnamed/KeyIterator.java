package unnamed;

import java.util.Iterator;

/**
 * Iterator over a CustomMap's keys, with remove writing through to the map; frames is the trie path
 * (kept, see IteratorFrame).
 */
public final class KeyIterator implements Iterator {
    public final IteratorFrame[] frames;
    public final Iterator keys;

    public KeyIterator(CustomMap map, IteratorFrame[] frames) {
        this.frames = frames;
        this.keys = map.iterate(true);
    }

    @Override
    public boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public Object next() {
        return this.keys.next();
    }

    @Override
    public void remove() {
        this.keys.remove();
    }
}
