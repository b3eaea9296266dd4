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

    /** Double.sp. */
    public static long p(double value) {
        return Units.sp(value);
    }

    /** Compose's updateChangedFlags (a restart lambda's flags). */
    public static int B(int flags) {
        return ChangedFlags.updateChangedFlags(flags);
    }
}
