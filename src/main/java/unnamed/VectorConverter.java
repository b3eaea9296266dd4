package unnamed;

/**
 * A vectorized animation spec (androidx.compose.animation.core.VectorizedFiniteAnimationSpec).
 */
public interface VectorConverter {
}
