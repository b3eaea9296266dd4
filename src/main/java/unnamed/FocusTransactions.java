package unnamed;

/** The focus pass's steps on targets and event subscribers (Compose FocusTransactions / FocusEventModifierNode). */
public final class FocusTransactions {
    private FocusTransactions() {
    }

    /** The state of a subscriber over several targets: the first target in its subtree that is not Inactive, else Inactive. */
    public static FocusState computeFocusState(Subscriber subscriber) {
        SegmentArray branches = new SegmentArray(new ModifierNode[16]);
        CloseHelper.addChildren(branches, (ModifierNode) subscriber);
        while (branches.isNotEmpty()) {
            ModifierNode node = (ModifierNode) branches.removeAt(branches.size - 1);
            if (node instanceof FocusTargetNode && ((FocusTargetNode) node).getFocusState() != FocusState.Inactive) {
                return ((FocusTargetNode) node).getFocusState();
            }
            CloseHelper.addChildren(branches, node);
        }
        return FocusState.Inactive;
    }

    /** Hands the target's committed state to the event subscribers above it in its chain. */
    public static void clearFocusNode(FocusTargetNode target) {
        for (ModifierNode node = target.child; node != null; node = node.sibling) {
            if (node instanceof Subscriber) {
                ((Subscriber) node).dispatch(target.getFocusState());
            }
        }
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }
}
