package unnamed;

/**
 * Range helpers of the Kotlin ranges library.
 */
public final class Divider {
    private Divider() {
    }

    /**
     * The range from start up to, but not including, end (Kotlin's until).
     */
    public static SegmentRange toRange(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return new SegmentRange(1, 0, 1);
        }
        return new SegmentRange(start, end - 1, 1);
    }
}
