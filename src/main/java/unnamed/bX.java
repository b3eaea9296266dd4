package unnamed;

import androidx.compose.foundation.layout.WindowInsets;

/**
 * Compose's WindowInsets companion.
 */
public final class bX {
    public static final WindowInsets.Companion a = WindowInsets.Companion;

    private bX() {
    }
}
