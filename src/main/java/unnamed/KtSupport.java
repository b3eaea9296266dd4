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
}
