package unnamed;

/**
 * A vectorized spring (androidx.compose.animation.core.VectorizedSpringSpec): damping ratio,
 * stiffness and the visibility threshold as a vector (null for the default).
 */
public final class VectorizedSpringSpec implements rV {
    public final float dampingRatio;
    public final float stiffness;
    public final p4 visibilityThreshold;

    public VectorizedSpringSpec(float dampingRatio, float stiffness, p4 visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
