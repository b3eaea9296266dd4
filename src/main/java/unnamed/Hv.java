package unnamed;

/**
 * Lifecycle states, lowest first (androidx.lifecycle Lifecycle.State).
 */
public enum Hv {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;
}
