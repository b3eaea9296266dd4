/*
 * Holds a key and value with the source they came from; the constructor stores version in the
 * mutable index field, and holder starts null.
 */
package unnamed;

public final class TaggedEntry {
    public final EntrySource source;
    public final Object first;
    public final Object second;
    public EntryLink holder;
    public int index;

    public TaggedEntry(EntrySource tagIterator, int version, Object key, Object value) {
        this.source = tagIterator;
        this.first = key;
        this.second = value;
        this.index = version;
    }
}
