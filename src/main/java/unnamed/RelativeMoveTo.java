/*
 * Path node carrying two float offsets, dx and dy. Its hash is hash(dx) * 31 + hash(dy), and its
 * toString names both offsets.
 */
package unnamed;

public final class RelativeMoveTo
extends PathNode {
    public final float dx;
    public final float dy;

    public RelativeMoveTo(float f, float f2) {
        super(3, false, false);
        this.dx = f;
        this.dy = f2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        boolean bl = object instanceof RelativeMoveTo;
        if (!bl) {
            return false;
        }
        RelativeMoveTo other = (RelativeMoveTo)object;
        if (Float.compare(this.dx, other.dx) != 0) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, consistent with
        // Float.hashCode.
        return Float.compare(this.dy, other.dy) == 0;
    }

    @Override
    public final int hashCode() {
        int n2 = Float.hashCode(this.dx);
        n2 *= 31;
        int n3 = Float.hashCode(this.dy);
        n2 += n3;
        return n2;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String string = "RelativeMoveTo(dx=";
        stringBuilder.append(string);
        float f = this.dx;
        stringBuilder.append(f);
        stringBuilder.append(", dy=");
        f = this.dy;
        return HashUtils.appendAndClose(stringBuilder, f, ')');
    }
}
