/*
 * Marks a finite animation spec whose vectorized form is also duration-based.
 */
package unnamed;

/**
 * A duration-based animation spec (androidx.compose.animation.core.DurationBasedAnimationSpec).
 */
public interface DurationBasedAnimationSpec extends FiniteAnimationSpec {
    /**
     * Narrows the inherited return type to a duration-based vectorized spec.
     */
    @Override
    VectorizedDurationBasedAnimationSpec a(TwoWayConverterImpl converter);
}
