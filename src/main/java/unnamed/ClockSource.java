package unnamed;

/**
 * A clock read as a long, from its start or from now.
 */
public interface ClockSource {
    long read(boolean fromStart);
}
