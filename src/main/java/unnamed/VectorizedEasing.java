package unnamed;

/**
 * The vectorized form of a float animation spec (VectorizedFloatAnimationSpec): every dimension
 * animates with the same curve.
 */
public final class VectorizedEasing implements VectorConverter {
    public final EasingCurve curve;

    public VectorizedEasing(EasingCurve curve) {
        this.curve = curve;
    }
}
