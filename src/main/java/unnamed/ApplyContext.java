package unnamed;

/**
 * What a change-list operation is applied to: the node applier of the composition.
 */
public final class ApplyContext {
    public final Object applier;

    public ApplyContext(Object applier) {
        this.applier = applier;
    }
}
