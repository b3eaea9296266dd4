/*
 * Wraps android.graphics.Insets.of so callers build platform insets through one static helper.
 */
package unnamed;

import android.graphics.Insets;

/**
 * The platform Insets factory (API 29+).
 */
public final class PlatformInsets {
    private PlatformInsets() {
    }

    public static Insets of(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
