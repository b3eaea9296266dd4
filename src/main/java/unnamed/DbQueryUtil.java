package unnamed;

/**
 * Resuming helpers for continuations.
 */
public final class DbQueryUtil {
    private DbQueryUtil() {
    }

    /**
     * The continuation to resume in place of continuation. A Dispatcher has no interceptor of its
     * own, so it is continuation itself.
     */
    public static Dispatcher unwrap(Dispatcher continuation) {
        return continuation;
    }

    /**
     * Resumes continuation with result. onCancellation is for continuations that can be cancelled
     * before they run, which a plain Dispatcher cannot.
     */
    public static void dispatchResume(Dispatcher continuation, Object result, Action onCancellation) {
        continuation.dispatch(result);
    }
}
