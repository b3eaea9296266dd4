/*
 * Immutable 2D point or direction held in doubles, with a scalar cross product and value equality.
 */
package unnamed;

public final class Vec2 {
    public final double x;
    public final double y;

    public Vec2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public final double cross(Vec2 other) {
        Checks.checkNotNullParameter(other, "other");
        // This is the z part of the 3D cross product: (1,0) × (0,1) = 1*1 − 0*0 = 1. It is
        // positive when other turns counterclockwise from this and 0 when the two are parallel.
        return (this.x * other.y) - (this.y * other.x);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Vec2)) {
            return false;
        }
        Vec2 vec2 = (Vec2) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as different from −0.0, which
        // matches what Double.hashCode distinguishes.
        return Double.compare(this.x, vec2.x) == 0 && Double.compare(this.y, vec2.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.y) + (Double.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "Vec2(x=" + this.x + ", y=" + this.y + ')';
    }
}
