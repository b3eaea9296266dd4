package unnamed;

/**
 * A point on the fling spline: the distance coefficient and the velocity coefficient.
 */
public final class ValueAndSlope {
    public final float value;
    public final float slope;

    public ValueAndSlope(float value, float slope) {
        this.value = value;
        this.slope = slope;
    }
}
