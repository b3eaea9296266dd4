/*
 * Animation spec that waits delayMillis, then moves from the initial to the target value over
 * durationMillis, using the fraction passed through easing.a; times are kept in nanoseconds to
 * match the play-time arguments.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class DelayedEasing implements FloatAnimationSpec {

    public final int durationMillis;

    public final int delayMillis;

    public final hi easing;

    public final long durationNanos;

    public final long delayNanos;

    public DelayedEasing(int durationMillis, int delayMillis, hi easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
        // The long literal makes the multiplication 64-bit, so large millisecond counts don't
        // overflow int.
        this.durationNanos = durationMillis * 1000000L;
        this.delayNanos = delayMillis * 1000000L;
    }

    @Override
    public final float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Play time minus the delay, clamped to the active window; e.g. duration 300 ms, delay 100
        // ms and play time 250 ms give 150 ms and fraction 0.5.
        long timeLocal = RangesKt.coerceIn(playTimeNanos - delayNanos, 0L, durationNanos);
        // A zero duration jumps straight to the end value.
        float fraction = durationMillis == 0 ? 1.0f : (float) timeLocal / durationNanos;
        if (fraction < 0.0f) {
            fraction = 0.0f;
        }
        if (fraction > 1.0f) {
            fraction = 1.0f;
        }
        float easedFraction = easing.a(fraction);
        return targetValue * easedFraction + (1 - easedFraction) * initialValue;
    }

    @Override
    public final float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long timeLocal = RangesKt.coerceIn(playTimeNanos - delayNanos, 0L, durationNanos);
        if (timeLocal < 0L) {
            return 0.0f;
        }
        if (timeLocal == 0L) {
            // Play times up to the end of the delay clamp to zero and report the caller's
            // velocity.
            return initialVelocity;
        }
        float previous = getValueFromNanos(timeLocal - 1000000L, initialValue, targetValue, initialVelocity);
        float current = getValueFromNanos(timeLocal, initialValue, targetValue, initialVelocity);
        // Value change over 1 ms, times 1000, gives units per second.
        return (current - previous) * 1000.0f;
    }

    @Override
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        return (delayMillis + durationMillis) * 1000000L;
    }
}
