package unnamed;

/**
 * A vectorized spring (androidx.compose.animation.core.VectorizedSpringSpec): damping ratio,
 * stiffness and the visibility threshold as a vector (null for the default).
 */
public final class VectorizedSpringSpec implements VectorizedFiniteAnimationSpec {
    public final float dampingRatio;
    public final float stiffness;
    public final AnimationVector visibilityThreshold;

    public VectorizedSpringSpec(float dampingRatio, float stiffness, AnimationVector visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
