package unnamed;

import kotlin.collections.AbstractList;

/**
 * A read-only list on Kotlin's AbstractList whose size comes from size2.
 */
public abstract class BaseList extends AbstractList {
    public abstract int size2();

    @Override
    public final int getSize() {
        return size2();
    }
}
