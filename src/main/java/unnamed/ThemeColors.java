package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Gives two Color2 constants role names for callers to refer to.
 */
public abstract class ThemeColors {
    public static final FontWeight primaryColor = Color2.i;
    public static final FontWeight secondaryColor = Color2.h;
}
