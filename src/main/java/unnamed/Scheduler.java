package unnamed;

/**
 * The scheduler a ListenerRegistry is built with; the registry only keeps it.
 */
public interface Scheduler {
}
