package unnamed;

/**
 * Compose's Int.sp, as the packed TextUnit.
 */
public final class XU {
    private XU() {
    }

    public static long q(int value) {
        return ComposeUtils.sp(value);
    }

    /** A size in sp as TextUnit's packed long. */
    public static long p(double value) {
        return Dp.ofDouble(value);
    }
}
