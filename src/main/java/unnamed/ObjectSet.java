/*
 * Mutable set whose elements are the keys of a KeyedStore. add, contains, remove, size, clear and
 * iteration go straight to the store. addAll, removeAll and retainAll first call checkIsMutable
 * and then use the AbstractMutableSet defaults, which work through this class's own methods. EMPTY
 * wraps KeyedStore.EMPTY.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import kotlin.collections.AbstractMutableSet;

public final class ObjectSet
extends AbstractMutableSet
implements Serializable {
    public static final ObjectSet EMPTY;
    public final KeyedStore backing;

    static {
        KeyedStore store = KeyedStore.EMPTY;
        EMPTY = new ObjectSet(KeyedStore.EMPTY);
    }

    public ObjectSet(KeyedStore backing) {
        super();
        Checks.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    public ObjectSet() {
        this(new KeyedStore());
    }

    @Override
    public final boolean add(Object object) {
        int n = this.backing.addKey(object);
        // Only the sign of addKey's result matters: negative gives false, zero or more gives true.
        if (n < 0) return false;
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        Checks.checkNotNullParameter(collection, "elements");
        this.backing.checkIsMutable();
        // The mutability check runs before any element is looked at, even for an empty collection.
        return super.addAll(collection);
    }

    @Override
    public final int getSize() {
        return this.backing.size;
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object object) {
        return this.backing.containsKey(object);
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        KeyedStore store = this.backing;
        store.getClass();
        KeyedStoreIterator iterator = new KeyedStoreIterator(store, 1);
        return iterator;
    }

    @Override
    public final boolean remove(Object object) {
        KeyedStore store = this.backing;
        store.checkIsMutable();
        // A negative index means not found, so nothing is removed and false is returned.
        int n = store.findKey(object);
        boolean removed;
        if (n < 0) {
            removed = false;
        } else {
            store.removeKeyAt(n);
            removed = true;
        }
        return removed;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Checks.checkNotNullParameter(collection, "elements");
        this.backing.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Checks.checkNotNullParameter(collection, "elements");
        this.backing.checkIsMutable();
        return super.retainAll(collection);
    }
}
