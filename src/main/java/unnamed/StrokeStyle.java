/*
 * An immutable stroke description with a width, a miter limit, cap and join codes, and an optional
 * path effect. The constructor's last argument picks which of the last four take their defaults.
 * equals, hashCode and toString use all five fields.
 */
package unnamed;

import androidx.compose.ui.graphics.PathEffect;

public final class StrokeStyle extends Button {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;
    public final PathEffect pathEffect;

    public StrokeStyle(float width, float miter, int cap, int join, PathEffect pathEffect,
                       int i) {
        // Bits of i select the default for miter, cap, join and pathEffect
        float miterVal = (i & 2) != 0 ? 4.0f : miter;
        int capVal = (i & 4) != 0 ? 0 : cap;
        int joinVal = (i & 8) != 0 ? 0 : join;
        PathEffect pathVal = (i & 16) != 0 ? null : pathEffect;

        // Width is always taken as given, whatever i holds.
        this.width = width;
        this.miter = miterVal;
        this.cap = capVal;
        this.join = joinVal;
        this.pathEffect = pathVal;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StrokeStyle)) {
            return false;
        }
        StrokeStyle that = (StrokeStyle) other;
        // Widths and miters compare as floats with ==, while cap and join go through their own
        // equality helpers.
        return this.width == that.width
                && this.miter == that.miter
                && Repository.equalsImpl0(this.cap, that.cap)
                && Divider.equalsImpl0(this.join, that.join)
                && Checks.equal(this.pathEffect, that.pathEffect);
    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 31, and a null path effect adds nothing to the
        // hash.
        int result = Float.hashCode(this.width) * 31;
        result = HashUtils.combineFloat(this.miter, result, 31);
        result = HashUtils.combineInt(this.cap, result, 31);
        result = HashUtils.combineInt(this.join, result, 31);

        int hash = result;
        PathEffect pathEffect = this.pathEffect;
        if (pathEffect != null) {
            hash += pathEffect.hashCode();
        }
        return hash;
    }

    @Override
    public String toString() {
        // Codes 0 to 2 map to names, so cap 1 and join 2 print "cap=Round, join=Bevel"; any other
        // code prints "Unknown".
        return "Stroke(width=" +
                this.width +
                ", miter=" +
                this.miter +
                ", cap=" +
                (Repository.equalsImpl0(this.cap, 0)
                        ? "Butt"
                        : Repository.equalsImpl0(this.cap, 1)
                        ? "Round"
                        : Repository.equalsImpl0(this.cap, 2)
                        ? "Square"
                        : "Unknown") +
                ", join=" +
                (Divider.equalsImpl0(this.join, 0)
                        ? "Miter"
                        : Divider.equalsImpl0(this.join, 1)
                        ? "Round"
                        : Divider.equalsImpl0(this.join, 2)
                        ? "Bevel"
                        : "Unknown") +
                ", pathEffect=" +
                this.pathEffect +
                ')';
    }
}
