package unnamed;

import java.util.Arrays;

/**
 * The keys of a map builder, each in its own slot. A removed key leaves an empty slot until the
 * slots are compacted. A read-only store (EMPTY) rejects every change.
 */
public final class KeyedStore {
    public static final KeyedStore EMPTY;

    static {
        KeyedStore empty = new KeyedStore(0);
        empty.isReadOnly = true;
        EMPTY = empty;
    }

    public Object[] keys;
    public boolean[] present;
    // Slots in use, empty ones included.
    public int length;
    // Keys held.
    public int size;
    public int modCount;
    public boolean isReadOnly;

    public KeyedStore() {
        this(8);
    }

    public KeyedStore(int capacity) {
        this.keys = new Object[capacity];
        this.present = new boolean[capacity];
    }

    public void checkIsMutable() {
        if (this.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public boolean isEmpty() {
        return this.size == 0;
    }

    public boolean containsKey(Object key) {
        return findKey(key) >= 0;
    }

    /**
     * The slot of key, or -1 when the store does not hold it.
     */
    public int findKey(Object key) {
        for (int i = 0; i < this.length; i++) {
            if (this.present[i] && Checks.areEqual(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds key and returns its slot; when key is already held, returns -(slot + 1) instead.
     */
    public int addKey(Object key) {
        checkIsMutable();
        int found = findKey(key);
        if (found >= 0) {
            return -found - 1;
        }
        if (this.length == this.keys.length) {
            if (this.size < this.length) {
                compact();
            } else {
                int capacity = Math.max(8, this.keys.length * 2);
                this.keys = Arrays.copyOf(this.keys, capacity);
                this.present = Arrays.copyOf(this.present, capacity);
            }
        }
        int slot = this.length++;
        this.keys[slot] = key;
        this.present[slot] = true;
        this.size++;
        this.modCount++;
        return slot;
    }

    public void removeKeyAt(int slot) {
        this.keys[slot] = null;
        this.present[slot] = false;
        this.size--;
        this.modCount++;
    }

    public void clear() {
        checkIsMutable();
        Arrays.fill(this.keys, 0, this.length, null);
        Arrays.fill(this.present, 0, this.length, false);
        this.length = 0;
        this.size = 0;
        this.modCount++;
    }

    // Moves the held keys to the front, closing the empty slots.
    private void compact() {
        int to = 0;
        for (int from = 0; from < this.length; from++) {
            if (this.present[from]) {
                this.keys[to] = this.keys[from];
                this.present[to] = true;
                to++;
            }
        }
        Arrays.fill(this.keys, to, this.length, null);
        Arrays.fill(this.present, to, this.length, false);
        this.length = to;
        this.modCount++;
    }
}
