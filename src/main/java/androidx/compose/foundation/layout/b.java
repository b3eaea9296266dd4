package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import unnamed.HudComposeKt;

/**
 * Compose foundation-layout's size modifiers under their shortened names.
 */
public final class b {
    private b() {
    }

    /** heightIn(min, max) */
    public static Modifier e(Modifier modifier, float min, float max) {
        return unnamed.HudContentPartsKt.heightInDp(modifier, min, max);
    }

    /** height(dp) */
    public static Modifier d(Modifier modifier, float height) {
        return HudComposeKt.heightDp(modifier, height);
    }

    /** padding(all dp) */
    public static Modifier h(Modifier modifier, float padding) {
        return HudComposeKt.paddingDp(modifier, padding);
    }

    /** padding(horizontal dp, vertical dp) */
    public static Modifier i(Modifier modifier, float horizontal, float vertical) {
        return unnamed.TrackUiKt.paddingOf(modifier, horizontal, vertical, horizontal, vertical);
    }

    /** padding(start, top, end, bottom dp); bits 0-3 of mask: that side takes its default (0). */
    public static Modifier l(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return unnamed.TrackUiKt.paddingOf(modifier, (mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? 0 : top, (mask & 4) != 0 ? 0 : end,
                (mask & 8) != 0 ? 0 : bottom);
    }

    /** size(dp) */
    public static Modifier n(Modifier modifier, float size) {
        return HudComposeKt.sizeDp(modifier, size);
    }

    /** offset(x dp, y dp) */
    public static Modifier f(Modifier modifier, float x, float y) {
        return HudComposeKt.offsetDp(modifier, x, y);
    }

    /** width(dp) */
    public static Modifier r(Modifier modifier, float width) {
        return HudComposeKt.widthDp(modifier, width);
    }

    /** padding(horizontal dp, vertical dp); bit 1 of mask leaves horizontal at 0, bit 2 vertical. */
    public static Modifier j(Modifier modifier, float horizontal, float vertical, int mask) {
        return HudComposeKt.paddingHV(modifier, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }
}
