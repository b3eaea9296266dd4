package unnamed;

/**
 * The StrokeCap comparison (Compose ui-graphics StrokeCap equality).
 */
public final class kA {
    private kA() {
    }

    /** The two cap codes are the same. */
    public static boolean d(int cap, int other) {
        return cap == other;
    }
}
