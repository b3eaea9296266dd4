package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;

/**
 * Compose snapshot globals.
 */
public final class Snapshots {
    /** The global snapshot lock. */
    public static final Object lock = SnapshotKt.getLock();

    private Snapshots() {
    }
}
