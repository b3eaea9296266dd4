package unnamed;

/**
 * A node of the pointer hit path (Compose's pointer-input Node): like its parent, a RequestGroup of its
 * child nodes (kind 2), over the modifier node it dispatches to, with the pointer ids it tracks.
 */
public class DispatchNode extends RequestGroup {
    public final ModifierNode target;
    public final PointerIds trackedIds = new PointerIds();

    public DispatchNode(ModifierNode target) {
        super(2);
        this.target = target;
    }

    /** Cancels pointer input in this node's subtree. */
    public void cancel() {
        for (int i = 0; i < requests.size; i++) {
            ((DispatchNode) requests.content[i]).cancel();
        }
    }

    /** Drops the child nodes whose modifier node has been detached (cancelling them), at every level. */
    public void pruneDetached() {
        drainFinished();
    }
}
