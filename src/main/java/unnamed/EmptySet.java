package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * The empty read-only set (kotlin.collections.EmptySet): INSTANCE is its one instance.
 */
public final class EmptySet {
    public static final Set INSTANCE = SetsKt.emptySet();

    private EmptySet() {
    }
}
