package unnamed;

/**
 * Receives every lifecycle event of an owner (androidx.lifecycle LifecycleEventObserver).
 */
public interface OwnerLifecycleObserver {
    void onStateChanged(AppLifecycleOwner owner, LifecycleEvent event);
}
