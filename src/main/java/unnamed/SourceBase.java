package unnamed;

/**
 * A coroutine started in the given context.
 */
public abstract class SourceBase extends AbstractJob {
    public SourceBase(Dispatch parentContext, boolean active) {
        super(parentContext, active);
    }
}
