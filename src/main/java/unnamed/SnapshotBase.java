package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;

/**
 * A snapshot (Compose's Snapshot): id, the ids it cannot see (invalid), whether it is disposed, and
 * its pinning handle (-1 once released). parentRecord is its read observer, previous its write
 * observer.
 */
public abstract class SnapshotBase {
    public final int id;
    public final InvalidSet invalid;
    public boolean disposed;
    public int pinHandle;

    public SnapshotBase(int id, InvalidSet invalid) {
        this.id = id;
        this.invalid = invalid;
        // Snapshot 0 (INVALID_SNAPSHOT) pins nothing.
        this.pinHandle = id != 0 ? SnapshotKt.trackPinning(id, invalid.ids) : -1;
        // Open from creation until closed.
        synchronized (Snapshots.lock) {
            Snapshots.openIds.add(id);
        }
    }

    public abstract void dispose();

    public abstract Action getParentRecord();

    public abstract boolean isReadOnly();

    public abstract Action getPrevious();

    public abstract void retain();

    public abstract void release();

    public abstract void noOp();

    public abstract void write(TrackedState trackedState);

    public abstract SnapshotBase createChild(Action action);

    /** Closes the snapshot (no longer open) and releases its pinning, under the snapshot lock. */
    public final void closeAndRelease() {
        synchronized (Snapshots.lock) {
            Snapshots.openIds.remove(this.id);
            if (this.pinHandle >= 0) {
                SnapshotKt.releasePinningLocked(this.pinHandle);
                this.pinHandle = -1;
            }
        }
    }
}
