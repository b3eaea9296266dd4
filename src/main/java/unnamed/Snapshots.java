package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;

/**
 * Compose snapshot globals.
 */
public final class Snapshots {
    /** The global snapshot lock. */
    public static final Object lock = SnapshotKt.getLock();

    /** The ids of the snapshots (SnapshotBase) still open, guarded by lock. */
    public static final java.util.Set<Integer> openIds = new java.util.HashSet<>();

    /** What is told of snapshot writes; none by default. */
    public static SnapshotHandler handler;

    private Snapshots() {
    }

    /** Releases a pinning handle (the snapshot lock held). */
    public static void releasePinning(int handle) {
        SnapshotKt.releasePinningLocked(handle);
    }

    /** Throws unless the snapshot is still open. */
    public static void validateOpen(SnapshotBase snapshot) {
        boolean open;
        synchronized (lock) {
            open = openIds.contains(snapshot.id);
        }
        if (!open) {
            throw new IllegalStateException("Snapshot is not open");
        }
    }

    /** The read observer of a nested snapshot: both observers in turn (the parent's only when merged). */
    public static Action mergedReadObserver(Action readObserver, Action parentObserver, boolean mergeReadObserver) {
        Action parent = mergeReadObserver ? parentObserver : null;
        if (readObserver == null || parent == null || readObserver == parent) {
            return readObserver != null ? readObserver : parent;
        }
        return state -> {
            readObserver.invoke(state);
            return parent.invoke(state);
        };
    }
}
