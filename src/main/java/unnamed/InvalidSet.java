package unnamed;

import androidx.compose.runtime.snapshots.SnapshotIdSet;

/**
 * The snapshot ids a snapshot cannot see (Compose's SnapshotIdSet).
 */
public final class InvalidSet {
    public final SnapshotIdSet ids;

    public InvalidSet(SnapshotIdSet ids) {
        this.ids = ids;
    }
}
