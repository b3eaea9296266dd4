/*
 * Immutable timed sample pairing a BrushValue with a float alpha. getWeight returns the alpha and
 * getSource the value. getTimestamp returns ColorUtils.defaultValue, the same for every instance.
 * equals, hashCode and toString cover both fields.
 */
package unnamed;

public final class BrushStyle
implements TimedSample {
    public final BrushValue value;
    public final float alpha;

    public BrushStyle(BrushValue brushValue, float f) {
        this.value = brushValue;
        this.alpha = f;
    }

    @Override
    public final float getWeight() {
        return this.alpha;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BrushStyle)) {
            return false;
        }
        BrushStyle other = (BrushStyle)object;
        BrushValue otherValue = other.value;
        boolean bl = Checks.areEqual(this.value, otherValue);
        if (!bl) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, matching the
        // Float.hashCode used in hashCode.
        return Float.compare(this.alpha, other.alpha) == 0;
    }

    @Override
    public final long getTimestamp() {
        int n = ColorUtils.defaultIndex;
        return ColorUtils.defaultValue;
    }

    @Override
    public final DbQueryUtil getSource() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int n2 = this.value.hashCode();
        n2 *= 31;
        // Combined as hash(value) * 31 + hash(alpha), over the same two fields that equals
        // compares.
        int n3 = Float.hashCode(this.alpha) + n2;
        return n3;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String string = "BrushStyle(value=";
        stringBuilder.append(string);
        BrushValue brushValue = this.value;
        stringBuilder.append(brushValue);
        stringBuilder.append(", alpha=");
        float f = this.alpha;
        return HashUtils.appendAndClose(stringBuilder, f, ')');
    }
}
