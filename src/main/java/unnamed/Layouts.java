package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Compose's Arrangement constants.
 */
public final class Layouts {
    /** Arrangement.Top */
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();

    private Layouts() {
    }
}
