package unnamed;

/**
 * Loading this class also initialises FlagLabels through the static block.
 */
public abstract class FlagDefaults {
    public static final int NONE;

    static {
        NONE = 0;
        // Reading FlagLabels.VALUES loads and initialises FlagLabels.
        int[] values = FlagLabels.VALUES;
    }
}
