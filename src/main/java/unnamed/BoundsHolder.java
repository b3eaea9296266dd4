/*
 * Outline shape for a rounded rectangle. The constructor keeps the rectangle and builds a path
 * from it only when Divider.isSimple is false. Equality and hashing use the rectangle alone, and
 * toBounds returns its outer box.
 */
package unnamed;

public final class BoundsHolder
extends OutlineShape {
    public final RoundRect bounds;
    public final ShapePath extra;

    public BoundsHolder(RoundRect roundRect) {
        this.bounds = roundRect;
        ShapePath path;
        // A path is only built when the rounded rectangle is not a simple one.
        if (!Divider.isSimple(roundRect)) {
            path = Button.newPath();
            RoundRectPathSetter.setRoundRectPath(path, roundRect);
        } else {
            path = null;
        }
        this.extra = path;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        boolean bl = object instanceof BoundsHolder;
        if (!bl) {
            return false;
        }
        RoundRect roundRect = ((BoundsHolder)object).bounds;
        // extra is not compared, so two holders with equal rectangles are equal whatever paths
        // they hold.
        boolean bl2 = Checks.areEqual(this.bounds, roundRect);
        if (!bl2) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.bounds.hashCode();
    }

    @Override
    public final BoundsRect toBounds() {
        RoundRect roundRect = this.bounds;
        float f = roundRect.a;
        float f3 = roundRect.c;
        float f4 = roundRect.d;
        float f2 = roundRect.b;
        // The corners are read as a, c, d, b but passed in a, b, c, d order, so the box keeps the
        // rectangle's field order.
        BoundsRect boundsRect = new BoundsRect(f, f2, f3, f4);
        return boundsRect;
    }
}
