/*
 * Base for iterators over a MapStorage. They walk slot indexes, skip slots marked negative in
 * used, and catch outside changes by comparing modCount. readFromBuffer reuses the same fields
 * over a ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class MapIterator {
    public int index;
    public int lastReturned;
    public int expectedModCount;
    public Object map;

    public MapIterator() {
        if (Defaults.instance == null) {
            Defaults.instance = new Defaults();
        }
    }

    public MapIterator(int i) {
    }

    /**
     * Here map is a ByteBuffer, lastReturned is a byte offset and expectedModCount is a limit. For
     * example, with offset 8 and limit 4, i = 2 reads the short at byte 10, while i = 4 returns 0.
     */
    public int readFromBuffer(int i) {
        if (i < this.expectedModCount) {
            return ((ByteBuffer) this.map).getShort(this.lastReturned + i);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((MapStorage) this.map).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void skipEmptySlots() {
        while (this.index < ((MapStorage) this.map).size && ((MapStorage) this.map).used[this.index] < 0) {
            this.index++;
        }
    }

    public boolean hasNext() {
        return this.index < ((MapStorage) this.map).size;
    }

    public void remove() {
        checkForComodification();
        // A removal resets lastReturned to -1, so a second remove with no step in between throws.
        if (this.lastReturned == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        ((MapStorage) this.map).compact();
        ((MapStorage) this.map).removeAt(this.lastReturned);
        this.lastReturned = -1;
        // Taking the new modCount keeps the iterator's own removal from tripping
        // checkForComodification.
        this.expectedModCount = ((MapStorage) this.map).modCount;
    }
}
