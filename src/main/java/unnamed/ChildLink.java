package unnamed;

/**
 * The handle that links a child job to its parent; disposing it detaches the child.
 */
public interface ChildLink extends DisposableHandle {
}
