package unnamed;

import androidx.lifecycle.LifecycleObserver;

public interface PayloadListener extends LifecycleObserver {
    /**
     * All three callbacks default to doing nothing, so implementers override only the ones they
     * need.
     */
    default void onStart(RvSource session) {}
    default void onStop(RvSource session) {}
    default void onResume(RvSource session) {}
}
