package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;

import unnamed.HudComposeKt;

/**
 * Compose foundation's background and clickable modifiers under their shortened names.
 */
public final class a {
    private a() {
    }

    /** background(color, shape); color is Color's packed long. */
    public static Modifier a(Modifier modifier, long color, Shape shape) {
        return HudComposeKt.backgroundColor(modifier, color, shape);
    }

    /** clickable(enabled, onClickLabel, onClick); bit 0 of mask: enabled takes its default (true). */
    public static Modifier d(Modifier modifier, boolean enabled, String onClickLabel, kotlin.jvm.functions.Function0 onClick, int mask) {
        return unnamed.TrackUiKt.clickableOf(modifier, (mask & 1) != 0 || enabled, onClickLabel, onClick);
    }

    /** clickable(interactionSource, indication = null, onClick). */
    public static Modifier c(Modifier modifier, MutableInteractionSource source, Function0 onClick) {
        return HudComposeKt.clickableWith(modifier, source, onClick);
    }

    /** clickable(interactionSource, indication, enabled, onClickLabel, role, onClick). */
    public static Modifier b(Modifier modifier, MutableInteractionSource source, Indication indication, boolean enabled, String onClickLabel, unnamed.ClickRole role, Function0 onClick) {
        return unnamed.NameClashHandOnsKt.clickableWith(modifier, source, indication, enabled, onClickLabel, role, onClick);
    }
}
