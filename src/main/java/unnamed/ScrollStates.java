package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Compose's rememberScrollState() called from Java (initial 0, default mask 1).
 */
public final class ScrollStates {
    private ScrollStates() {
    }

    /** rememberScrollState() */
    public static androidx.compose.foundation.ScrollState rememberScrollState(Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
