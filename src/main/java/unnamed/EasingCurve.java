package unnamed;

public interface EasingCurve extends Resolver {
    float getValueAt(long playTimeNanos, float startValue, float endValue, float startVelocity);

    float getVelocityAt(long playTimeNanos, float startValue, float endValue, float startVelocity);

    long getDurationNanos(float startValue, float endValue, float startVelocity);

    default float getValueFor(float startValue, float endValue, float startVelocity) {
        // Gives the final value by evaluating the curve at its own duration.
        return getValueAt(getDurationNanos(startValue, endValue, startVelocity), startValue, endValue, startVelocity);
    }

    @Override
    default VectorConverter vectorize(final ScaleConverter converter) {
        return new VectorizedEasing(this);
    }
}
