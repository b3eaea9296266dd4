package unnamed;

/**
 * A finite animation spec (androidx.compose.animation.core.FiniteAnimationSpec); a is vectorize.
 */
public interface j4 {
    rV a(TwoWayConverterImpl converter);
}
