package unnamed;

import kotlin.ranges.RangesKt;

/**
 * Range helpers (kotlin.ranges coerceIn).
 */
public final class Divider {
    private Divider() {
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
