package unnamed;

import androidx.compose.runtime.RememberObserver;

/**
 * A remembered object told when it enters and leaves the composition (Compose's RememberObserver):
 * remembered restarts it, forgotten and abandoned cancel it.
 */
public interface LifecycleHooks extends RememberObserver {
    void restart();

    void cancelCurrent();

    void cancelAndClear();

    @Override
    default void onRemembered() {
        restart();
    }

    @Override
    default void onForgotten() {
        cancelCurrent();
    }

    @Override
    default void onAbandoned() {
        cancelAndClear();
    }
}
