package unnamed;

import java.util.Arrays;

/** Byte array helpers of the Kotlin collections library. */
public final class ByteArrays {
    private ByteArrays() {
    }

    /** The bytes from fromIndex until toIndex. */
    public static byte[] copyOfRange(int fromIndex, int toIndex, byte[] array) {
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }
}
