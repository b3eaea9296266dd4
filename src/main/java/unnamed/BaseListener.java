package unnamed;

import androidx.lifecycle.LifecycleObserver;

/**
 * Marks a lifecycle observer.
 */
public interface BaseListener extends LifecycleObserver {
}
