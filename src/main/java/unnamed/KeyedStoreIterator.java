/*
 * Walks a KeyedStore's held keys in slot order; while the store is unchanged, index points at the
 * next present slot or at store.length, so hasNext is one comparison. lastIndex keeps the slot
 * next returned for remove, and expectedModCount is resynced after this iterator's own remove, so
 * only other changes fail.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the keys of a KeyedStore (kind 1), skipping empty slots. remove takes out the key that next
 * returned last; any other change to the store while walking fails the next call.
 */
public final class KeyedStoreIterator implements Iterator {
    public final KeyedStore store;
    public final int kind;
    public int index;
    public int lastIndex = -1;
    public int expectedModCount;

    public KeyedStoreIterator(KeyedStore store, int kind) {
        this.store = store;
        this.kind = kind;
        this.expectedModCount = store.modCount;
        // Starts at the first held key: present [false, true] gives index 1.
        skipEmptySlots();
    }

    private void skipEmptySlots() {
        while (this.index < this.store.length && !this.store.present[this.index]) {
            this.index++;
        }
    }

    private void checkForComodification() {
        if (this.store.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        return this.index < this.store.length;
    }

    @Override
    public Object next() {
        checkForComodification();
        if (this.index >= this.store.length) {
            throw new NoSuchElementException();
        }
        this.lastIndex = this.index++;
        Object key = this.store.keys[this.lastIndex];
        skipEmptySlots();
        return key;
    }

    @Override
    public void remove() {
        checkForComodification();
        // lastIndex is reset after each remove, so two removes without a next between them throw
        // here.
        if (this.lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        this.store.checkIsMutable();
        this.store.removeKeyAt(this.lastIndex);
        this.lastIndex = -1;
        this.expectedModCount = this.store.modCount;
    }
}
