package unnamed;

/**
 * A node of a modifier chain as the focus pass walks it (Compose Modifier.Node): its first child,
 * next sibling, whether it is attached, and the kinds it and its subtree hold.
 */
public class ModifierNode {
    public ModifierNode child;
    public ModifierNode sibling;
    public boolean isAttached;
    public int kindSet;
    public int aggregateKindSet;
}
