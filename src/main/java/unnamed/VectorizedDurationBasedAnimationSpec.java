package unnamed;

/**
 * A vectorized duration-based animation spec
 * (androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec).
 */
public interface VectorizedDurationBasedAnimationSpec extends VectorizedFiniteAnimationSpec {
}
