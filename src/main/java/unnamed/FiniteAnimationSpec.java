package unnamed;

/**
 * A finite animation spec (androidx.compose.animation.core.FiniteAnimationSpec); a is vectorize.
 */
public interface FiniteAnimationSpec {
    VectorizedFiniteAnimationSpec a(TwoWayConverterImpl converter);
}
