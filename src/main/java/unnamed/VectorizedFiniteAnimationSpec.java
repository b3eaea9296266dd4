package unnamed;

/**
 * A vectorized finite animation spec (androidx.compose.animation.core.VectorizedFiniteAnimationSpec).
 */
public interface VectorizedFiniteAnimationSpec {
}
