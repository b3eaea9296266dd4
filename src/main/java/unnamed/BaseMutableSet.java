package unnamed;

/**
 * A mutable set whose size comes from getSize (kotlin.collections.AbstractMutableSet).
 */
public abstract class BaseMutableSet extends kotlin.collections.AbstractMutableSet {
}
