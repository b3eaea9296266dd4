/*
 * A lifecycle observer whose start, stop and resume callbacks all default to doing nothing.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public interface PayloadListener extends LifecycleObserver {
    default void onStart(LifecycleSource session) {}
    default void onStop(LifecycleSource session) {}
    default void onResume(LifecycleSource session) {}
}
