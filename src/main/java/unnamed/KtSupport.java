package unnamed;

/**
 * Kotlin's error(message).
 */
public final class KtSupport {
    private KtSupport() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A new unlocked mutex (kotlinx.coroutines.sync.Mutex()). */
    public static JobHandle newJob() {
        return new Store();
    }
}
