package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Compose's Arrangement.Top.
 */
public final class Z5 {
    public static final Arrangement.Vertical a = Arrangement.INSTANCE.getTop();

    private Z5() {
    }
}
