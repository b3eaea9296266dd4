/*
 * Snapshot that allows only reads: isReadOnly is true and write always throws. It is reference
 * counted from 1, and release calls closeAndRelease when the count reaches zero. dispose releases
 * the initial reference once and frees the pin handle under Snapshots.lock. createChild returns a
 * NestedReadOnlySnapshot with this id, this invalid set and a merged read observer.
 */
package unnamed;

public final class ReadOnlySnapshot
extends SnapshotBase {
    public final Action parentRecord;
    public int refCount;

    public ReadOnlySnapshot(int n, InvalidSet invalidSet, Action action) {
        super(n, invalidSet);
        this.parentRecord = action;
        this.refCount = 1;
    }

    @Override
    public final void dispose() {
        boolean bl = this.disposed;
        // Repeated dispose calls return here, so the initial reference is released only once.
        if (bl) return;
        this.release();
        this.disposed = true;
        synchronized (Snapshots.lock) {
            int n = this.pinHandle;
            if (n >= 0) {
                Snapshots.releasePinning(n);
                // -1 marks the handle as freed so it is not released again.
                this.pinHandle = -1;
            }
        }
    }

    @Override
    public final Action getParentRecord() {
        return this.parentRecord;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Action getPrevious() {
        return null;
    }

    @Override
    public final void retain() {
        ++this.refCount;
    }

    @Override
    public final void release() {
        int n = this.refCount - 1;
        this.refCount = n;
        if (n != 0) return;
        this.closeAndRelease();
    }

    @Override
    public final void noOp() {
    }

    @Override
    public final void write(TrackedState trackedState) {
        SnapshotHandler handler = Snapshots.handler;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final SnapshotBase createChild(Action action) {
        Snapshots.validateOpen(this);
        return new NestedReadOnlySnapshot(this.id, this.invalid, Snapshots.mergedReadObserver(action, this.parentRecord, true), this);
    }
}
