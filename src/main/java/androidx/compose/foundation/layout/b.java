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
}
