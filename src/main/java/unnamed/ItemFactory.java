package unnamed;

import java.util.List;

/**
 * A lazy list's item key: the selector applied to the item at the index (items(list, key)'s
 * index adapter).
 */
public final class ItemFactory implements gm {
    private final kotlin.jvm.functions.Function1 selector;
    private final List list;

    public ItemFactory(kotlin.jvm.functions.Function1 selector, int variant, List list) {
        this.selector = selector;
        this.list = list;
    }

    @Override
    public Object k(Object index) {
        return selector.invoke(list.get(((Number) index).intValue()));
    }
}
