package unnamed;

/**
 * A node of a doubly linked list; isLocked tells whether it was removed from its list.
 */
public abstract class BaseFocusNode {
    public abstract boolean isLocked();
}
