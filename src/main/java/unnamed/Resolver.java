package unnamed;

/**
 * An animation spec (androidx.compose.animation.core.AnimationSpec): turns itself into a
 * vectorized spec for the given converter.
 */
public interface Resolver {
    VectorConverter vectorize(ScaleConverter converter);

    /** Resolves value in context (SensorKeys.resolveOrFalse); null when it resolves to nothing. */
    Object resolve(ResolveContext context, Object value);
}
