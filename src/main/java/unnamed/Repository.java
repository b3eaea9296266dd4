package unnamed;

/**
 * The StrokeCap comparison (Compose ui-graphics StrokeCap equality).
 */
public class Repository {
    /** The two cap codes are the same. */
    public static boolean equalsImpl0(int cap, int other) {
        return cap == other;
    }
}
