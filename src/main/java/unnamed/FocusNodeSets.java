package unnamed;

/** The focus pass's sets: property, event and target nodes invalidated, the targets it changed, and what waits for the pass. */
public final class FocusNodeSets {
    public final NodeSet propertiesSet = new NodeSet();
    public final NodeSet eventSet = new NodeSet();
    public final NodeSet targetSet = new NodeSet();
    public final NodeSet changedTargets = new NodeSet();
    public final NodeSet pending = new NodeSet();
}
