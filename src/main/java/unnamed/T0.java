package unnamed;

import androidx.compose.ui.Alignment;

/**
 * Compose's Alignment constants.
 */
public final class T0 {
    /** Alignment.TopStart */
    public static final Alignment e = Alignment.Companion.getTopStart();

    private T0() {
    }
}
