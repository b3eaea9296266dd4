package unnamed;

/**
 * A vectorized duration-based animation spec
 * (androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec).
 */
public interface sV extends rV {
}
