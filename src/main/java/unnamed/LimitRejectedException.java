package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Compose's Color(argb) for the theme's colour literals, packed as a long.
 */
public final class LimitRejectedException {
    private LimitRejectedException() {
    }

    public static long color(long argb) {
        return ColorKt.Color(argb);
    }
}
