/*
 * Holds a rounded rectangle's edges and four corner radii as final fields and gives it value
 * equality. hashCode is built from the same eight fields, so equal instances hash alike.
 */
package unnamed;

/**
 * A rounded rectangle (Compose ui-geometry RoundRect): its edges and the packed x,y radius of
 * each corner.
 */
public class RoundRectSpec {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    public RoundRectSpec(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    /** Equal when both are rounded rectangles with the same edges and corner radii. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any RoundRectSpec subclass passes this test, so a RoundRect compares equal to a plain
        // RoundRectSpec with the same eight values.
        if (!(other instanceof RoundRectSpec)) {
            return false;
        }
        RoundRectSpec that = (RoundRectSpec) other;
        // Float.compare makes NaN equal NaN and tells 0.0f from -0.0f, matching Float.hashCode;
        // radii are compared as whole packed longs.
        return Float.compare(this.left, that.left) == 0 && Float.compare(this.top, that.top) == 0
                && Float.compare(this.right, that.right) == 0 && Float.compare(this.bottom, that.bottom) == 0
                && this.topLeftRadius == that.topLeftRadius && this.topRightRadius == that.topRightRadius
                && this.bottomRightRadius == that.bottomRightRadius && this.bottomLeftRadius == that.bottomLeftRadius;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result * 31 plus its hash in declaration order, so swapping
        // two corner radii usually changes the hash.
        int result = Float.hashCode(this.left);
        result = result * 31 + Float.hashCode(this.top);
        result = result * 31 + Float.hashCode(this.right);
        result = result * 31 + Float.hashCode(this.bottom);
        result = result * 31 + Long.hashCode(this.topLeftRadius);
        result = result * 31 + Long.hashCode(this.topRightRadius);
        result = result * 31 + Long.hashCode(this.bottomRightRadius);
        return result * 31 + Long.hashCode(this.bottomLeftRadius);
    }
}
