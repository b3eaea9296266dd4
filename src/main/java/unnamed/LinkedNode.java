/*
 * Forms a doubly linked chain whose prev and next links are read and swapped atomically through
 * field updaters, so a node can be unlinked while other threads change the chain. remove walks
 * outward past neighbours whose isRemoved reports true, then joins the nearest live ones.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LinkedNode {
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_prev$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    /**
     * A new node points back at the given node, and its next field starts null.
     */
    public LinkedNode(Node node) {
        this._prev$volatile = node;
    }

    public final void clearPrev() {
        prevUpdater.set(this, null);
    }

    public final LinkedNode getNext() {
        Object object = nextUpdater.get(this);
        // A next slot holding as.i reads as no successor, and so does an unset one.
        if (object == as.i) {
            return null;
        }
        return (LinkedNode) object;
    }

    public abstract boolean isRemoved();

    // Links the nearest live neighbours past this node, retrying while they get removed concurrently.
    public final void remove() {
        // With no successor there is nothing to join, so the node is left as it is.
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            AtomicReferenceFieldUpdater updater = prevUpdater;
            LinkedNode prev;
            for (prev = (LinkedNode) updater.get(this); prev != null && prev.isRemoved(); prev = (LinkedNode) updater.get(prev)) {
            }
            LinkedNode next = getNext();
            Checks.checkNotNull(next);
            while (next.isRemoved()) {
                LinkedNode nnext = next.getNext();
                if (nnext == null) {
                    break;
                }
                next = nnext;
            }
            while (true) {
                Object objRef = updater.get(next);
                // If the next node's prev is already null, it stays null, so a link cleared by
                // clearPrev is never restored.
                LinkedNode newPrev = (LinkedNode) objRef == null ? null : prev;
                do {
                    if (updater.compareAndSet(next, objRef, newPrev)) {
                        if (prev != null) {
                            nextUpdater.set(prev, next);
                        }
                        // If either endpoint was removed in the meantime, the new links may point
                        // at a dead node, so the whole walk starts again.
                        if ((next.isRemoved() && next.getNext() != null) || (prev != null && prev.isRemoved())) {
                            continue retry;
                        }
                        return;
                    }
                } while (updater.get(next) == objRef);
            }
        }
    }
}
