package unnamed;

/**
 * A duration-based animation spec (androidx.compose.animation.core.DurationBasedAnimationSpec).
 */
public interface ci extends j4 {
    @Override
    sV a(TwoWayConverterImpl converter);
}
