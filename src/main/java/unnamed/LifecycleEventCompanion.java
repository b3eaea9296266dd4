package unnamed;

/**
 * Companion of the lifecycle event enum LifecycleEvent (Lifecycle.Event.Companion).
 */
public final class LifecycleEventCompanion {
}
