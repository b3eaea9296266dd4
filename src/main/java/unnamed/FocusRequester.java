package unnamed;

public final class FocusRequester {
    /**
     * These are sentinels compared by identity, and requestFocus throws if it is called on either
     * one.
     */
    public static final FocusRequester Default;
    public static final FocusRequester Cancel;
    /**
     * Holds the registered targets, each carrying the node whose subtree is searched; it starts
     * with room for 16.
     */
    public final SegmentArray focusTargets;

    static {
        Default = new FocusRequester();
        Cancel = new FocusRequester();
    }

    public FocusRequester() {
        FocusTarget[] elements = new FocusTarget[16];
        this.focusTargets = new SegmentArray(elements);
    }

    public final boolean requestFocus(Action action) {
        if (this == Default) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        } else if (this == Cancel) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        } else if (this.focusTargets.isNotEmpty()) {
            int i = 0;
            int i2 = this.focusTargets.size;
            if (i2 <= 0) {
                return false;
            }
            boolean requestSucceeded = false;
            Object[] objArr = this.focusTargets.content;
            do {
                int index = i;
                i++;
                // The search starts at the child of the registered node, and that child must be
                // attached.
                ModifierNode focusNode = ((ModifierNode) (FocusTarget) objArr[index]).child;
                if (!focusNode.isAttached) {
                    throw new IllegalStateException("visitChildren called on an unattached node");
                }
                SegmentArray stack = new SegmentArray(new ModifierNode[16]);
                // If the child has a sibling, the walk starts there; otherwise the node's children
                // seed the stack.
                ModifierNode modifierNode = focusNode.sibling;
                if (modifierNode == null) {
                    Closeables.addChildren(stack, focusNode);
                } else {
                    stack.push(modifierNode);
                }
                loop1: while (stack.isNotEmpty()) {
                    ModifierNode current = (ModifierNode) stack.removeAt(stack.size - 1);
                    // If no node in this chain carries bit 1024, the walk descends to the children
                    // instead of scanning the chain.
                    if ((current.aggregateKindSet & 1024) == 0) {
                        Closeables.addChildren(stack, current);
                    } else {
                        // Skips forward along siblings to the first node that has bit 1024.
                        while (current != null) {
                            if ((current.kindSet & 1024) == 0) {
                                current = current.sibling;
                            } else {
                                SegmentArray delegateStack = null;
                                while (current != null) {
                                    if (current instanceof FocusTargetNode) {
                                        FocusTargetNode targetNode = (FocusTargetNode) current;
                                        // A focusable target receives the action itself. A
                                        // non-focusable one passes the action to FocusSearch with
                                        // argument 7 to look among its descendants.
                                        boolean found = targetNode.getFocusProperties().canFocus
                                                ? ((Boolean) action.invoke(targetNode)).booleanValue()
                                                : FocusSearch.search(targetNode, 7, action);
                                        if (found) {
                                            requestSucceeded = true;
                                            // Leaves the stack walk for this target only; the
                                            // outer loop still visits the remaining registered
                                            // targets.
                                            break loop1;
                                        }
                                    } else if ((current.kindSet & 1024) != 0 && (current instanceof DelegatingNode)) {
                                        // A single matching delegate is followed in place. With
                                        // two or more, the current node and each further match go
                                        // onto delegateStack to be popped in turn. For example,
                                        // with matching delegates A and B, A becomes current, and
                                        // then at B both A and B are pushed.
                                        int delegateCount = 0;
                                        for (ModifierNode node = ((DelegatingNode) current).delegate; node != null; node = node.sibling) {
                                            if ((node.kindSet & 1024) != 0) {
                                                delegateCount++;
                                                if (delegateCount == 1) {
                                                    current = node;
                                                } else {
                                                    if (delegateStack == null) {
                                                        delegateStack = new SegmentArray(new ModifierNode[16]);
                                                    }
                                                    if (current != null) {
                                                        delegateStack.push(current);
                                                        current = null;
                                                    }
                                                    delegateStack.push(node);
                                                }
                                            }
                                        }
                                        // Exactly one delegate replaced current, so the loop
                                        // examines it next without popping.
                                        if (delegateCount == 1) {
                                            continue;
                                        }
                                    }
                                    // Moves on to the next stacked delegate; the chain walk ends
                                    // once these run out.
                                    current = Closeables.pop(delegateStack);
                                }
                                // Only the first matching node of a chain, together with its
                                // delegates, is examined.
                                break;
                            }
                        }
                    }
                }
            } while (i < i2);
            return requestSucceeded;
        } else {
            // A requester with no registered targets has never been attached to a node.
            throw new IllegalStateException("\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
        }
    }
}
