package unnamed;

/**
 * Focus search into a focus target that cannot take focus itself (Compose's
 * findChildCorrespondingToFocusEnter): the focusable targets below it are collected (one that
 * cannot focus is searched in turn) and the first is offered to the action. The nodes here carry
 * no positions, so the first in traversal order is the one entered, whatever the direction.
 */
public final class FocusSearch {
    private FocusSearch() {
    }

    public static boolean search(FocusTargetNode node, int direction, Action action) {
        SegmentArray focusable = new SegmentArray(new FocusTargetNode[16]);
        collectAccessibleChildren(node, focusable);
        if (!focusable.isNotEmpty()) {
            return false;
        }
        return ((Boolean) action.invoke(focusable.content[0])).booleanValue();
    }

    /** The focus targets below node (as FocusRequester walks them) that can focus, or those below them. */
    private static void collectAccessibleChildren(ModifierNode node, SegmentArray out) {
        SegmentArray branches = new SegmentArray(new ModifierNode[16]);
        if (node.sibling == null) {
            CloseHelper.addChildren(branches, node);
        } else {
            branches.add(node.sibling);
        }
        while (branches.isNotEmpty()) {
            ModifierNode current = (ModifierNode) branches.removeAt(branches.size - 1);
            if ((current.aggregateKindSet & 1024) == 0) {
                CloseHelper.addChildren(branches, current);
                continue;
            }
            for (; current != null; current = current.sibling) {
                if ((current.kindSet & 1024) != 0) {
                    if (current instanceof FocusTargetNode) {
                        FocusTargetNode target = (FocusTargetNode) current;
                        if (target.getFocusProperties().canFocus) {
                            out.add(target);
                        } else {
                            collectAccessibleChildren(target, out);
                        }
                    }
                    break;
                }
            }
        }
    }
}
