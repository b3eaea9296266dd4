package unnamed;

/** Stack steps of the focus pass's walk over modifier nodes. */
public final class CloseHelper {
    private CloseHelper() {
    }

    /** The node on top of the stack, removed; null when there is no stack or it is empty. */
    public static ModifierNode pop(SegmentArray stack) {
        if (stack == null || !stack.isNotEmpty()) {
            return null;
        }
        return (ModifierNode) stack.removeAt(stack.size - 1);
    }

    /** Queues the node's children, the first child and its siblings. */
    public static void addChildren(SegmentArray branches, ModifierNode node) {
        for (ModifierNode child = node.child; child != null; child = child.sibling) {
            branches.add(child);
        }
    }
}
