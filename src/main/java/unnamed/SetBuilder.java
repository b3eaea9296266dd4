package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * A set being built, in insertion order (Kotlin's SetBuilder, from buildSet); LibraryHandOns.build makes it the
 * read-only result.
 */
public final class SetBuilder extends AbstractSet {
    public final Set builder = SetsKt.createSetBuilder();

    @Override
    public boolean add(Object element) {
        return builder.add(element);
    }

    @Override
    public Iterator iterator() {
        return builder.iterator();
    }

    @Override
    public int size() {
        return builder.size();
    }
}
