package unnamed;

/**
 * A coroutine context.
 */
public interface Md extends Dispatch {
}
