package unnamed;

public interface PayloadListener extends BaseListener {
    /**
     * All three callbacks default to doing nothing, so implementers override only the ones they
     * need.
     */
    default void onStart(RvSource session) {}
    default void onStop(RvSource session) {}
    default void onResume(RvSource session) {}
}
