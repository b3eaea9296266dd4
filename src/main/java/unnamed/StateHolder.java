/*
 * Pairs an atomic slot, initially null, with a Store from StoreFactory.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder {
    public final AtomicReference pending = new AtomicReference<>(null);
    public final Store store = StoreFactory.create();
}
