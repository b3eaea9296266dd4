package unnamed;

/**
 * Receives every lifecycle event of its source (androidx.lifecycle LifecycleEventObserver).
 */
public interface LifecycleEventObserver {
    void onStateChanged(LifecycleSource source, LifecycleEvent event);
}
