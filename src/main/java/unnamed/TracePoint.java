package unnamed;

public final class TracePoint {
    public final double x;
    public final double y;
    public final Double speedKmh;

    public TracePoint(double x, double y, Double speedKmh) {
        this.x = x;
        this.y = y;
        this.speedKmh = speedKmh;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TracePoint)) {
            return false;
        }
        TracePoint that = (TracePoint) other;
        // Double.compare makes NaN equal to NaN and makes 0.0 differ from -0.0; speed uses a
        // null-aware comparison.
        return (Double.compare(x, that.x) == 0) && (Double.compare(y, that.y) == 0) && Checks.areEqual(speedKmh, that.speedKmh);
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(x) * 31;
        int combined = FloatHashUtils.mix(y, result, 31);
        // A null speed adds 0 to the hash.
        return combined + (speedKmh == null ? 0 : speedKmh.hashCode());
    }

    @Override
    public final String toString() {
        return "TracePoint(x=" + x + ", y=" + y + ", speedKmh=" + speedKmh + ")";
    }
}
