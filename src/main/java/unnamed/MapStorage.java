package unnamed;

/**
 * The storage of a hash map built in place (Kotlin's MapBuilder) as its iterators walk it: size
 * slots in order, used[i] negative for an empty slot, and a modification count.
 */
public abstract class MapStorage {
    public int modCount;
    public int size;
    public int[] used;

    /** Readies the storage for a change (it must be mutable). */
    public abstract void compact();

    /** Removes the entry in slot index. */
    public abstract void removeAt(int index);
}
