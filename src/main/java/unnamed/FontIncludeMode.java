/*
 * Wraps an int mode code; two instances are equal, and hash alike, exactly when their codes match.
 */
package unnamed;

public final class FontIncludeMode {
    public final int value;

    public FontIncludeMode(int i) {
        this.value = i;
    }

    public static final boolean matchesImpl(int i, int i2) {
        return i == i2;
    }

    public static String toStringImpl(int i) {
        // Codes 0 to 3 map to None, All, Weight and Style; any other code, such as 7, prints
        // "Invalid".
        return matchesImpl(i, 0) ? "None" : matchesImpl(i, 1) ? "All" : matchesImpl(i, 2) ? "Weight" : matchesImpl(i, 3) ? "Style" : "Invalid";
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof FontIncludeMode) && this.value == ((FontIncludeMode) obj).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }
}
