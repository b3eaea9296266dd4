/*
 * Immutable value pair of a cumulative distance and an elapsed time, compared and hashed by both
 * fields.
 */
package unnamed;

public final class DistanceTimePoint {
    public final double cumulativeDistanceM;
    public final long elapsedMs;

    public DistanceTimePoint(double cumulativeDistanceM, long elapsedMs) {
        this.cumulativeDistanceM = cumulativeDistanceM;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DistanceTimePoint)) {
            return false;
        }
        DistanceTimePoint point = (DistanceTimePoint)other;
        // Double.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, which
        // matches Double.hashCode.
        if (Double.compare(this.cumulativeDistanceM, point.cumulativeDistanceM) != 0) {
            return false;
        } else {
            return this.elapsedMs == point.elapsedMs;
        }
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * distanceHash + timeHash, so equal points hash equally.
        return ((Double.hashCode(this.cumulativeDistanceM) * 31) + Long.hashCode(this.elapsedMs));
    }

    @Override
    public final String toString() {
        return "DistanceTimePoint(cumulativeDistanceM=" + this.cumulativeDistanceM + ", elapsedMs=" + this.elapsedMs + ")";
    }
}
