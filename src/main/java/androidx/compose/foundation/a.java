package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

/**
 * Compose foundation's clickable under its shortened name.
 */
public final class a {
    private a() {
    }

    /** Modifier.clickable(interactionSource, indication = null, onClick = onClick) */
    public static Modifier c(Modifier modifier, MutableInteractionSource interactionSource, Function0 onClick) {
        return unnamed.SettingsUi.clickable(modifier, interactionSource, onClick);
    }
}
