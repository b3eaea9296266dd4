package unnamed;

/**
 * A float animation spec (androidx.compose.animation.core.FloatAnimationSpec): b gives the value,
 * c the velocity at a play time, d the duration in nanoseconds.
 */
public interface FloatAnimationSpec {
    float b(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float c(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    long d(float initialValue, float targetValue, float initialVelocity);
}
