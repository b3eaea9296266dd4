/*
 * Immutable four-sided integer insets that convert to and from android.graphics.Insets. The
 * factories of, fromInsets and max all go through of(), so each of them returns the shared EMPTY
 * instance whenever every side is zero. Equality is by value, so callers need not rely on that
 * shared identity.
 */
package unnamed;

import android.graphics.Insets;

public final class EdgeInsets {
    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // Returns the shared EMPTY instance when all sides are zero.
    public static EdgeInsets of(int left, int top, int right, int bottom) {
        return (left == 0 && top == 0 && right == 0 && bottom == 0) ? EMPTY : new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toInsets() {
        return PlatformInsets.of(this.left, this.top, this.right, this.bottom);
    }

    /**
     * Takes the larger value on each side separately; e.g. (4,0,2,0) and (1,3,2,0) give (4,3,2,0).
     */
    public static EdgeInsets max(EdgeInsets first, EdgeInsets second) {
        return of(Math.max(first.left, second.left), Math.max(first.top, second.top), Math.max(first.right, second.right), Math.max(first.bottom, second.bottom));
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so null or any other type returns false.
        if (o == null || EdgeInsets.class != o.getClass()) {
            return false;
        }
        EdgeInsets edgeInsets = (EdgeInsets) o;
        return this.bottom == edgeInsets.bottom && this.left == edgeInsets.left && this.right == edgeInsets.right && this.top == edgeInsets.top;
    }

    public final int hashCode() {
        // Folds left, top, right and bottom in that order with multiplier 31; e.g. (1,2,3,4) gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Insets{left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        return HashUtils.appendIntAndClose(sb, this.bottom, '}');
    }
}
