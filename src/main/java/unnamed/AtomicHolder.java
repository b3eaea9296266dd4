/*
 * Pairs a Dispatcher with an AtomicReference slot that starts out holding null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder {
    public final AtomicReference pendingReference;
    public final Dispatcher dispatcher;

    public AtomicHolder(final Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.pendingReference = new AtomicReference<>(null);
    }
}
