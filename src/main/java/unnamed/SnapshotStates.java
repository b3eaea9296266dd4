/*
 * Creates a Compose snapshot mutable state under the given mutation policy and wraps it in a
 * MutableValue for Java callers.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Compose's mutableStateOf(value, policy).
 */
public final class SnapshotStates {
    private SnapshotStates() {
    }

    public static MutableValue mutableStateOf(Object value, SnapshotMutationPolicy policy) {
        return new MutableValue(SnapshotStateKt.mutableStateOf(value, policy));
    }
}
