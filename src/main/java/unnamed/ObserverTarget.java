package unnamed;

/**
 * An object whose methods receive lifecycle callbacks.
 */
public interface ObserverTarget {
}
