package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Compose's snapshot mutation policies.
 */
public final class UG {
    /** structuralEqualityPolicy() */
    public static final SnapshotMutationPolicy o = SnapshotStateKt.structuralEqualityPolicy();

    private UG() {
    }
}
