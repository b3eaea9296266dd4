package unnamed;

/**
 * The state of a cancellable continuation that has not completed yet (kotlinx.coroutines
 * NotCompleted).
 */
public interface Status extends kotlinx.coroutines.NotCompleted {
}
