package unnamed;

/**
 * Reports an exception that a coroutine could not hand on to anyone.
 */
public final class CoroutineExceptions {
    private CoroutineExceptions() {
    }

    /**
     * The context holds no handler of its own, so the exception goes to the current thread's
     * uncaught exception handler.
     */
    public static void handleCoroutineException(Dispatch context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
