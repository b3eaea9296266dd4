package unnamed;

import kotlinx.coroutines.internal.Symbol;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;

/**
 * Shared marker values.
 */
public final class as {
    /**
     * Stored as the next link of a list's last node once the list is closed.
     */
    public static final Object i = new Symbol("CLOSED");

    private as() {
    }

    /** Pads modifier by the window insets uh holds (Compose's windowInsetsPadding). */
    public static Modifier k(Modifier modifier, uh insets) {
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets.insets);
    }

    /** Compose's materializeModifier. */
    public static Modifier C(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
