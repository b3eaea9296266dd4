package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * The empty read-only set (kotlin.collections.EmptySet): d is its one instance.
 */
public final class Qi {
    public static final Set d = SetsKt.emptySet();

    private Qi() {
    }
}
