/*
 * Ties a coroutine scope's lifetime to a remembered value: Compose invokes these RememberObserver
 * callbacks, and the scope is cancelled when the value is forgotten or abandoned.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds rememberCoroutineScope's scope and cancels it when it leaves the composition.
 */
public final class CompositionScopedCoroutineScopeCanceller implements RememberObserver {
    public final CoroutineScope d;

    public CompositionScopedCoroutineScopeCanceller(CoroutineScope scope) {
        this.d = scope;
    }

    /**
     * Nothing to start, because the scope already exists.
     */
    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        CoroutineScopeKt.cancel(d, null);
    }

    @Override
    public void onAbandoned() {
        CoroutineScopeKt.cancel(d, null);
    }
}
