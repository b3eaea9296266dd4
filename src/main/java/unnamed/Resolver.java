package unnamed;

/**
 * An animation spec (androidx.compose.animation.core.AnimationSpec): turns itself into a
 * vectorized spec for the given converter.
 */
public interface Resolver {
    VectorConverter vectorize(ScaleConverter converter);
}
