package unnamed;

/**
 * Companion of the lifecycle event enum Gv (Lifecycle.Event.Companion).
 */
public final class LifecycleEventCompanion {
}
