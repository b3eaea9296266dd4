package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import unnamed.HudComposeKt;

/**
 * Compose foundation-layout's size modifiers under their shortened names.
 */
public final class b {
    /** Modifier.fillMaxSize() */
    public static final Modifier c = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);

    private b() {
    }

    /** fillMaxHeight(fraction) */
    public static Modifier a(Modifier modifier, float fraction) {
        return SizeKt.fillMaxHeight(modifier, fraction);
    }

    /** fillMaxWidth(fraction) */
    public static Modifier b(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** height(dp) */
    public static Modifier d(Modifier modifier, float height) {
        return HudComposeKt.heightDp(modifier, height);
    }

    /** padding(all dp) */
    public static Modifier h(Modifier modifier, float padding) {
        return HudComposeKt.paddingDp(modifier, padding);
    }

    /** size(dp) */
    public static Modifier n(Modifier modifier, float size) {
        return HudComposeKt.sizeDp(modifier, size);
    }

    /** width(dp) */
    public static Modifier r(Modifier modifier, float width) {
        return HudComposeKt.widthDp(modifier, width);
    }

    /** Modifier.padding(horizontal.dp, vertical.dp); bit 2 of mask leaves the vertical padding 0. */
    public static Modifier j(Modifier modifier, float horizontal, float vertical, int mask) {
        return unnamed.SettingsUi.padding(modifier, horizontal, (mask & 2) != 0 ? 0f : vertical);
    }
}
