package unnamed;

/**
 * ByteArray.plus of the Kotlin collections library.
 */
public final class ArraysKt {
    private ArraysKt() {
    }

    public static byte[] plus(byte[] first, byte[] second) {
        return kotlin.collections.ArraysKt.plus(first, second);
    }
}
