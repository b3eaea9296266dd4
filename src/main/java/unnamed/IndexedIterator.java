/*
 * Iterator over an ArrayMapCore's keys or values, or an ArraySetCore's values, chosen by kind. It
 * advances index up to a size captured at construction. remove deletes the slot that next last
 * returned, then steps index and size back by one, so iteration resumes at the element that
 * shifted into that slot.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexedIterator
implements Iterator,
KMappedMarker {
    public int index;
    public boolean canRemove;
    /**
     * Only remove updates this, so changes made to the source by other means are not seen by
     * hasNext.
     */
    public int size;
    /**
     * 0 reads map keys, 1 reads map values, and any other value reads the set's values array.
     */
    public int kind;
    public Object source;

    public IndexedIterator(int n) {
        this.size = n;
    }

    public IndexedIterator(ArraySetCore set) {
        this(set.size);
        this.kind = 2;
        this.source = set;
    }

    public IndexedIterator(ArrayMapCore map, int n) {
        this(map.size);
        this.kind = n;
        // Both branches store the same map; only kind decides between keys and values.
        switch (n) {
            case 1: {
                this.source = map;
                break;
            }
            default: {
                this.source = map;
                break;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) throw new NoSuchElementException();
        int n = this.index;
        Object obj;
        switch (this.kind) {
            case 0: {
                obj = ((ArrayMapCore)this.source).keyAt(n);
                break;
            }
            case 1: {
                obj = ((ArrayMapCore)this.source).valueAt(n);
                break;
            }
            default: {
                obj = ((ArraySetCore)this.source).values[n];
                break;
            }
        }
        this.index++;
        this.canRemove = true;
        return obj;
    }

    @Override
    public final void remove() {
        if (!this.canRemove) throw new IllegalStateException("Call next() before removing an element.");
        int n = this.index - 1;
        this.index = n;
        switch (this.kind) {
            case 0: {
                ((ArrayMapCore)this.source).removeAt(n);
                break;
            }
            case 1: {
                ((ArrayMapCore)this.source).removeAt(n);
                break;
            }
            default: {
                ((ArraySetCore)this.source).removeAt(n);
                break;
            }
        }
        this.size--;
        // A second remove without a call to next in between throws IllegalStateException.
        this.canRemove = false;
    }
}
