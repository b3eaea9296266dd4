/*
 * Packs two ints into one long, the first in the high 32 bits and the second in the low 32 bits.
 * Equality and hashing use only the packed value, and toString prints "(first, second)".
 */
package unnamed;

public final class IntPair {
    /** Read only to initialise the class (TextRange's packing uses no other state). */
    public static final int marker = 0;

    public final long packedValue;

    public IntPair(long j) {
        this.packedValue = j;
    }

    public static long pack(int i, int i2) {
        // The mask stops a negative second value from sign-extending into the high half. Example:
        // pack(2, 3) is 0x0000000200000003, and pack(1, -1) is 0x00000001FFFFFFFF.
        return (i2 & 4294967295L) | ((long) i << 32);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntPair) {
            return this.packedValue == ((IntPair) obj).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("(");
        long j = this.packedValue;
        // The arithmetic shift restores the signed first value; casting the masked low half
        // restores the second.
        sb.append((int) (j >> 32));
        sb.append(", ");
        return HashUtils.appendAndFinish(sb, (int) (j & 4294967295L), ')');
    }
}
