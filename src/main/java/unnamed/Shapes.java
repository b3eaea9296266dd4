/*
 * Gives Java code a rounded-corner shape from an integer dp radius, through the Kotlin helper in
 * SettingsUi.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;

/**
 * Compose's RoundedCornerShape(radius.dp).
 */
public final class Shapes {
    private Shapes() {
    }

    public static RoundedCornerShape rounded(int radiusDp) {
        return SettingsUi.roundedShape(radiusDp);
    }
}
