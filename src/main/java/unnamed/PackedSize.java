/*
 * Wraps a long that packs two floats. It compares and hashes the raw bits and prints the two
 * floats as dp values.
 */
package unnamed;

public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof PackedSize) && this.packedValue == ((PackedSize) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        long j = this.packedValue;
        // The high 32 bits hold the first float and the low 32 bits the second; one reserved value
        // prints as DpSize.Unspecified instead.
        return j == 9205357640488583168L ? "DpSize.Unspecified" : FloatFormat.dpToString(Float.intBitsToFloat((int) (j >> 32))) + " x " + FloatFormat.dpToString(Float.intBitsToFloat((int) (j & 4294967295L)));
    }
}
