package unnamed;

/** A focus target in a modifier chain: its committed focus state and the one pending commit. */
public class FocusTargetNode extends ModifierNode {
    private FocusState committed = FocusState.Inactive;
    private FocusState pending;

    private final FocusTargetProperties focusProperties = new FocusTargetProperties();

    /** The target's focus properties (Compose's fetchFocusProperties). */
    public final FocusTargetProperties getFocusProperties() {
        return focusProperties;
    }

    public final FocusState getFocusState() {
        return pending != null ? pending : committed;
    }

    public final void commitFocusState() {
        if (pending != null) {
            committed = pending;
            pending = null;
        }
    }
}
