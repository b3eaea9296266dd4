package unnamed;

/**
 * A float animation spec (androidx.compose.animation.core.FloatAnimationSpec): the value and
 * the velocity at a play time, and the duration in nanoseconds.
 */
public interface FloatAnimationSpec {
    float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);
}
