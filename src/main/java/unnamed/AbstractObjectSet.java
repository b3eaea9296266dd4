package unnamed;

import kotlin.collections.AbstractMutableSet;

/**
 * The base of a mutable set (Kotlin's AbstractMutableSet); subclasses give add, getSize and
 * iterator.
 */
public abstract class AbstractObjectSet extends AbstractMutableSet {
}
