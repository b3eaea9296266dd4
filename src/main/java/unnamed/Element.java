package unnamed;

/**
 * An element of a coroutine context.
 */
public interface Element {
    Measurable getKey();
}
