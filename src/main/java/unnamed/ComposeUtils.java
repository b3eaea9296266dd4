package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Compose's Int.sp, as the packed TextUnit.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
