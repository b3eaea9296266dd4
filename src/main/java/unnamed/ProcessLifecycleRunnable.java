/*
 * Forwards process lifecycle callbacks to the AtomicHolder's dispatcher. resume marks it resumed,
 * and checkAndNotify dispatches pending work only when a pending reference is set.
 */
package unnamed;

public final class ProcessLifecycleRunnable implements ProcessLifecycleCallback {
    public final AtomicHolder holder;

    public ProcessLifecycleRunnable(AtomicHolder atomicHolder) {
        this.holder = atomicHolder;
    }

    public final void resume() {
        this.holder.dispatcher.markResumed();
    }

    public final void checkAndNotify() {
        AtomicHolder atomicHolder = this.holder;
        // A null pending reference skips dispatch entirely.
        if (atomicHolder.pendingReference.get() != null) {
            atomicHolder.dispatcher.dispatchPending();
        }
    }
}
