/*
 * Immutable value for one timing line from point (aLat, aLon) to point (bLat, bLon), with its
 * sectorIndex and an optional heading in degrees, compared and hashed by value.
 */
package unnamed;

public final class LineSegment {
    /**
     * LapTracker accepts only 0, 1 or 2 here, each used once among its three gates.
     */
    public final int sectorIndex;
    public final double aLat;
    public final double aLon;
    public final double bLat;
    public final double bLon;
    /**
     * Nullable, unlike the coordinates.
     */
    public final Double headingDeg;

    public LineSegment(int sectorIndex, double aLat, double aLon, double bLat, double bLon, Double headingDeg) {
        this.sectorIndex = sectorIndex;
        this.aLat = aLat;
        this.aLon = aLon;
        this.bLat = bLat;
        this.bLon = bLon;
        this.headingDeg = headingDeg;
    }

    /**
     * Coordinates are compared with Double.compare, so NaN matches NaN and 0.0 differs from -0.0;
     * the heading goes through Checks.areEqual.
     */
    @Override
    public final boolean equals(Object that) {
        if (this == that)
            return true;
        if (!(that instanceof LineSegment))
            return false;
        var other = (LineSegment) that;
        if (this.sectorIndex != other.sectorIndex)
            return false;
        if (Double.compare(this.aLat, other.aLat) != 0)
            return false;
        if (Double.compare(this.aLon, other.aLon) != 0)
            return false;
        if (Double.compare(this.bLat, other.bLat) != 0)
            return false;
        if (Double.compare(this.bLon, other.bLon) != 0)
            return false;
        if (!Checks.areEqual(this.headingDeg, other.headingDeg))
            return false;
        return true;
    }

    /**
     * Mixes sectorIndex and the four coordinates with multiplier 31, then adds the heading's hash,
     * or 0 when it is null, without a further multiplication.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.sectorIndex);
        result = FloatHashUtils.mixDouble(this.aLat, result * 31, 31);
        result = FloatHashUtils.mixDouble(this.aLon, result, 31);
        result = FloatHashUtils.mixDouble(this.bLat, result, 31);
        result = FloatHashUtils.mixDouble(this.bLon, result, 31);
        var headingDegHash = 0;
        if (this.headingDeg != null) {
            headingDegHash = this.headingDeg.hashCode();
        }
        result = result + headingDegHash;
        return result;
    }

    @Override
    public final String toString() {
        return "LineSegment(sectorIndex=" + this.sectorIndex + ", aLat=" + this.aLat + ", aLon=" + this.aLon + ", bLat=" + this.bLat + ", bLon=" + this.bLon + ", headingDeg=" + this.headingDeg + ")";
    }
}
