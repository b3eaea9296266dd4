package unnamed;

/**
 * A completion handler of a job; it is called with the cause, or null on normal completion.
 */
public interface CompletionCallback extends Action {
}
