/*
 * A cancellable continuation whose resume is routed by an atomic decision field updated through
 * DECISION_UPDATER; resume simply forwards to resumeWith.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SingleResumeCallback extends CancellableContinuation {
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            SingleResumeCallback.class, "_decision$volatile");
    private volatile int _decision$volatile;

    public SingleResumeCallback(Dispatcher delegate, Dispatch resumeMode) {
        super(delegate, resumeMode);
    }

    @Override
    public void resume(Object value) {
        resumeWith(value);
    }

    @Override
    public void resumeWith(Object result) {
        do {
            AtomicIntegerFieldUpdater updater = DECISION_UPDATER;
            int cur = updater.get(this);
            // A value of 0 is switched to 2 and the call returns; 1 dispatches the wrapped result
            // to the unwrapped delegate; any other value throws "Already resumed".
            switch (cur) {
                case 0:
                    if (updater.compareAndSet(this, 0, 2)) {
                        return;
                    }
                    // A lost compareAndSet race falls through to the loop, which reads the field
                    // again.
                    break;
                case 1:
                    Dispatcher uCont = DbQueryUtil.unwrap(this.delegate);
                    DbQueryUtil.dispatchResume(
                            uCont, Resampler.wrap(result), null
                    );
                    return;
                default:
                    throw new IllegalStateException("Already resumed");
            }
        } while (true);
    }
}
