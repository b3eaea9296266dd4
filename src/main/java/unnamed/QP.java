package unnamed;

/**
 * One of the three setters a SubcomposeLayoutState hands its layout node (Compose ui setRoot,
 * setCompositionContext, setMeasurePolicy); kind picks which.
 */
public final class QP {
    public final SubcomposeLayoutState state;
    public final int kind;

    public QP(SubcomposeLayoutState state, int kind) {
        this.state = state;
        this.kind = kind;
    }
}
