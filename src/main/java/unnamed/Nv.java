package unnamed;

/**
 * Receives every lifecycle event of an owner (androidx.lifecycle LifecycleEventObserver).
 */
public interface Nv {
    /** onStateChanged */
    void g(Pv owner, LifecycleEvent event);
}
