/*
 * Holds a growable array, initially sized 16, whose element type depends on the constructor's
 * kind. It offers batch operations over that array: dispatching an event batch to each node,
 * cancelling or resuming every stored continuation, and removing finished or detached nodes.
 * dispatch, pruneCompleted and drainFinished cast elements to DispatchNode (kind 2). cancelAll and
 * completeAll cast to PendingRequest (any other kind). A group must therefore be used only with
 * the methods for the kind it was built with.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

public class RequestGroup {
    public final SegmentArray requests;

    public RequestGroup(int i) {
        // Kind 1 stores PendingItem, 2 stores DispatchNode, and any other value stores
        // PendingRequest.
        switch (i) {
            case 1:
                this.requests = new SegmentArray(new PendingItem[16]);
                break;
            case 2:
                this.requests = new SegmentArray(new DispatchNode[16]);
                break;
            default:
                this.requests = new SegmentArray(new PendingRequest[16]);
                break;
        }
    }

    public boolean dispatch(EventBatch eventBatch, Coordinates coordinates, SessionRegistry sessionRegistry, boolean z) {
        boolean z2 = false;
        int i = this.requests.size;
        if (i > 0) {
            Object[] objArr = this.requests.content;
            int i2 = 0;
            do {
                DispatchNode node = (DispatchNode) objArr[i2];
                // Every node is dispatched even after one returns true, because the call is
                // evaluated before the || check. The result is true if any node returned true.
                if (node.dispatch(eventBatch, coordinates, sessionRegistry, z) || z2) {
                    z2 = true;
                }
                i2++;
            } while (i2 < i);
        }
        return z2;
    }

    public void cancelAll(CancellationException cancellationException) {
        SegmentArray segmentArray = this.requests;
        int i = segmentArray.size;
        // Continuations are copied out first because each cancellation is expected to remove its
        // request, as the emptiness check below requires. Iterating the live array would then skip
        // entries as they shift.
        Resumable[] continuations = new Resumable[i];
        for (int i2 = 0; i2 < i; i2++) {
            continuations[i2] = ((PendingRequest) segmentArray.content[i2]).continuation;
        }
        for (int i3 = 0; i3 < i; i3++) {
            continuations[i3].cancel(cancellationException);
        }
        // Fails if any request is still present after every continuation was cancelled.
        if (!segmentArray.isEmpty()) {
            throw new IllegalStateException("uncancelled requests present");
        }
    }

    public void pruneCompleted(SessionRegistry sessionRegistry) {
        SegmentArray segmentArray = this.requests;
        // Walks backward so removeAt does not shift the indices still to be visited.
        for (int i = segmentArray.size - 1; -1 < i; i--) {
            if (((DispatchNode) segmentArray.content[i]).trackedIds.count == 0) {
                segmentArray.removeAt(i);
            }
        }
    }

    public void drainFinished() {
        int i = 0;
        // Size is re-read on each pass, and i advances only when the node is kept, since removal
        // moves the next node into slot i.
        while (i < this.requests.size) {
            DispatchNode node = (DispatchNode) this.requests.content[i];
            if (!node.target.isAttached) {
                node.cancel();
                this.requests.removeAt(i);
            } else {
                i++;
                node.pruneDetached();
            }
        }
    }

    public void completeAll() {
        SegmentArray segmentArray = this.requests;
        // Resumes each continuation in index order and then clears the array; with i starting at
        // 0, the loop runs only when the range's last index is at least 0.
        SegmentRange indexProgression = new SegmentRange(0, segmentArray.size - 1, 1);
        int i = 0;
        int i2 = indexProgression.last;
        if (i <= i2) {
            while (true) {
                ((PendingRequest) segmentArray.content[i]).continuation.resume(Unit.INSTANCE);
                if (i == i2) {
                    break;
                } else {
                    i++;
                }
            }
        }
        segmentArray.clear();
    }
}
