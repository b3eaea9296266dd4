package unnamed;

/**
 * Lifecycle states, lowest first (androidx.lifecycle Lifecycle.State).
 */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;
}
