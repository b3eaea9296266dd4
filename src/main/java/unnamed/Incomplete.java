package unnamed;

/**
 * A job state that is not complete yet: b() tells whether it is active, e() gives its list of
 * completion handlers, or null when it has none.
 */
public interface Incomplete {
    boolean b();

    NodeList e();
}
