package unnamed;

/**
 * A local value that a suspend function saves in its continuation across a suspension.
 */
public interface SuspendState {
}
