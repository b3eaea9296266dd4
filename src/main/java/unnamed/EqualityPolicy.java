/*
 * Both methods pass their arguments unchanged to the policy Compose returns from
 * structuralEqualityPolicy(), so snapshot state built with INSTANCE compares and merges exactly as
 * that library policy does.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Compose's structuralEqualityPolicy(): two values are the same state when they are equal.
 */
public final class EqualityPolicy implements SnapshotMutationPolicy {
    public static final EqualityPolicy INSTANCE = new EqualityPolicy();
    private static final SnapshotMutationPolicy STRUCTURAL = SnapshotStateKt.structuralEqualityPolicy();

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private EqualityPolicy() {
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return STRUCTURAL.equivalent(a, b);
    }

    @Override
    public Object merge(Object previous, Object current, Object applied) {
        return STRUCTURAL.merge(previous, current, applied);
    }
}
