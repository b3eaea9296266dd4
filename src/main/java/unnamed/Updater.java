package unnamed;

/**
 * Compose's changed-flags helper, as ComposableLambda names it.
 */
public final class Updater {
    private Updater() {
    }

    public static int updateChangedFlags(int flags) {
        return ChangedFlags.updateChangedFlags(flags);
    }
}
