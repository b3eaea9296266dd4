package unnamed;

import kotlinx.coroutines.internal.Symbol;

/**
 * Shared marker values.
 */
public final class as {
    /**
     * Stored as the next link of a list's last node once the list is closed.
     */
    public static final Object i = new Symbol("CLOSED");

    private as() {
    }
}
