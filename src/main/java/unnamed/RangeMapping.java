package unnamed;

/**
 * The component range and the two transfer functions of an RGB colour space (Compose ui-graphics
 * colorspace Rgb).
 */
public final class RangeMapping {
    public final double minValue;
    public final double maxValue;
    public final Transfer forward;
    public final Transfer inverse;

    public RangeMapping(double minValue, double maxValue, Transfer forward, Transfer inverse) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.forward = forward;
        this.inverse = inverse;
    }

    /** A transfer function from double to double. */
    public interface Transfer {
        double transform(double x);
    }
}
