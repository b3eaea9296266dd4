package unnamed;

/**
 * An array set: hashes sorted in hashes, elements in values (androidx.collection ArraySet).
 */
public class ArraySetCore {
    public int[] hashes = new int[0];
    public Object[] values = new Object[0];
    public int size;

    /** Removes the element at index, moving the later ones down; returns it. */
    public Object removeAt(int index) {
        if (index < 0 || index >= this.size) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        Object old = this.values[index];
        int newSize = this.size - 1;
        System.arraycopy(this.hashes, index + 1, this.hashes, index, newSize - index);
        System.arraycopy(this.values, index + 1, this.values, index, newSize - index);
        this.values[newSize] = null;
        this.size = newSize;
        return old;
    }
}
