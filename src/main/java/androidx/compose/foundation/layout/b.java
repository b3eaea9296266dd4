package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/**
 * Compose foundation-layout's size modifiers under their shortened names.
 */
public final class b {
    /** Modifier.fillMaxSize() */
    public static final Modifier c = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);

    private b() {
    }

    /** Modifier.fillMaxWidth(fraction) */
    public static Modifier b(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** Modifier.height(height.dp) */
    public static Modifier d(Modifier modifier, float height) {
        return unnamed.SettingsUi.height(modifier, height);
    }

    /** Modifier.width(width.dp) */
    public static Modifier r(Modifier modifier, float width) {
        return unnamed.SettingsUi.width(modifier, width);
    }

    /** Modifier.padding(horizontal.dp, vertical.dp); bit 2 of mask leaves the vertical padding 0. */
    public static Modifier j(Modifier modifier, float horizontal, float vertical, int mask) {
        return unnamed.SettingsUi.padding(modifier, horizontal, (mask & 2) != 0 ? 0f : vertical);
    }
}
