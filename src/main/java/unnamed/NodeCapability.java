package unnamed;

/**
 * The state of a job that is not complete yet: isValid tells whether it is active, getRoot gives
 * its list of completion handlers.
 */
public interface NodeCapability {
    boolean isValid();

    RootNode getRoot();
}
