package unnamed;

import java.util.List;

/**
 * A lazy list's item content type: items(list)'s default, null for every item.
 */
public final class ListKeys implements gm {
    public ListKeys(int variant, List list) {
    }

    @Override
    public Object k(Object index) {
        return null;
    }
}
