package unnamed;

/**
 * One of the three setters a SubcomposeLayoutState hands its layout node (Compose ui setRoot,
 * setCompositionContext, setMeasurePolicy); kind picks which.
 */
public final class SubcomposeSlotSetter {
    public final SubcomposeLayoutState state;
    public final int kind;

    public SubcomposeSlotSetter(SubcomposeLayoutState state, int kind) {
        this.state = state;
        this.kind = kind;
    }
}
