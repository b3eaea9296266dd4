/*
 * Immutable event value holding a gate index, a measured path heading and an expected heading in
 * degrees, and a crossing time in nanoseconds. Equality and hashing cover all four fields, so two
 * events match only when every field matches.
 */
package unnamed;

public final class GateDirectionRejected implements GateEvent {
    public final long crossingNs;
    public final double expectedHeadingDeg;
    public final int gate;
    public final double pathHeadingDeg;

    public GateDirectionRejected(int gate, double pathHeadingDeg, double expectedHeadingDeg, long crossingNs) {
        this.gate = gate;
        this.pathHeadingDeg = pathHeadingDeg;
        this.expectedHeadingDeg = expectedHeadingDeg;
        this.crossingNs = crossingNs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GateDirectionRejected)) {
            return false;
        }
        GateDirectionRejected rejected = (GateDirectionRejected) other;
        if (this.gate != rejected.gate) {
            return false;
        }
        // Double.compare is used instead of ==, so two NaN headings count as equal while 0.0 and
        // -0.0 do not.
        if (Double.compare(this.pathHeadingDeg, rejected.pathHeadingDeg) != 0) {
            return false;
        }
        if (Double.compare(this.expectedHeadingDeg, rejected.expectedHeadingDeg) != 0) {
            return false;
        }
        return this.crossingNs == rejected.crossingNs;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order (gate, path heading, expected heading, time),
        // with a factor of 31 at each step, and these are the same fields equals checks.
        int result = Integer.hashCode(this.gate) * 31;
        result = FloatHashUtils.combine(this.pathHeadingDeg, result, 31);
        result = FloatHashUtils.combine(this.expectedHeadingDeg, result, 31);
        return Long.hashCode(this.crossingNs) + result;
    }

    @Override
    public final String toString() {
        return "GateDirectionRejected(gate=" + this.gate + ", pathHeadingDeg=" + this.pathHeadingDeg + ", expectedHeadingDeg=" + this.expectedHeadingDeg + ", crossingNs=" + this.crossingNs + ")";
    }

    public final double getPathHeading() {
        return this.pathHeadingDeg;
    }

    public final double getExpectedHeading() {
        return this.expectedHeadingDeg;
    }

    /**
     * Returns crossingNs, the crossing time in nanoseconds.
     */
    public final long getTimestamp() {
        return this.crossingNs;
    }
}
