package unnamed;

import java.util.List;

/**
 * An immutable list whose changes give new lists (kotlinx.collections.immutable PersistentList).
 */
public interface ItemList extends List {
}
