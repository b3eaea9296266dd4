package unnamed;

/**
 * A block of work that a timer runs when it fires.
 */
public interface IS extends Runnable {
}
