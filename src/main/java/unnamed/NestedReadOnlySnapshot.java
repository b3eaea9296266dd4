/*
 * Represents a read-only snapshot nested inside another read-only snapshot. Construction retains
 * the parent, and dispose releases it once, guarded by the disposed flag. retain and release
 * forward to the parent. createChild makes another nested snapshot with this id, invalid set and
 * parent, and merges the read observers.
 */
package unnamed;

/**
 * A read-only snapshot taken inside a read-only snapshot (Compose's NestedReadonlySnapshot): it keeps
 * its parent alive (a reference) until it is disposed; writes throw.
 */
public final class NestedReadOnlySnapshot extends SnapshotBase {
    public final Action readObserver;
    public final ReadOnlySnapshot parent;

    public NestedReadOnlySnapshot(int id, InvalidSet invalid, Action readObserver, ReadOnlySnapshot parent) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.parent = parent;
        parent.retain();
    }

    @Override
    public void dispose() {
        if (this.disposed) return;
        // closeAndRelease runs only when this id differs from the parent's. A child from
        // createChild carries this id, so it may equal the parent's and skip this step.
        if (this.id != this.parent.id) {
            closeAndRelease();
        }
        this.parent.release();
        this.disposed = true;
    }

    @Override
    public Action getParentRecord() {
        return this.readObserver;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public Action getPrevious() {
        return null;
    }

    @Override
    public void retain() {
        this.parent.retain();
    }

    @Override
    public void release() {
        this.parent.release();
    }

    @Override
    public void noOp() {
    }

    @Override
    public void write(TrackedState trackedState) {
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public SnapshotBase createChild(Action action) {
        Snapshots.validateOpen(this);
        return new NestedReadOnlySnapshot(this.id, this.invalid, Snapshots.mergedReadObserver(action, this.readObserver, true), this.parent);
    }
}
