package unnamed;

/**
 * An array map: hashes sorted in hashes, keys and values interleaved in array
 * (androidx.collection SimpleArrayMap).
 */
public class ArrayMapCore {
    public int[] hashes = new int[0];
    public Object[] array = new Object[0];
    public int size;

    public Object keyAt(int index) {
        return this.array[index << 1];
    }

    public Object valueAt(int index) {
        return this.array[(index << 1) + 1];
    }

    /** Removes the entry at index, moving the later ones down; returns its value. */
    public Object removeAt(int index) {
        if (index < 0 || index >= this.size) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        Object old = this.array[(index << 1) + 1];
        int newSize = this.size - 1;
        System.arraycopy(this.hashes, index + 1, this.hashes, index, newSize - index);
        System.arraycopy(this.array, (index + 1) << 1, this.array, index << 1, (newSize - index) << 1);
        this.array[newSize << 1] = null;
        this.array[(newSize << 1) + 1] = null;
        this.size = newSize;
        return old;
    }
}
