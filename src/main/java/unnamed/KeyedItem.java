package unnamed;

/** A measured item of a lazy layout, as the item animator sorts it: by its key. */
public class KeyedItem {
    public Object key;
}
