/*
 * Holds a pending reference and a job, and runs an action for the holder by wrapping it in a
 * ScopedBlock passed to Checks.runScoped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;

public final class SnapshotHolder {
    public final AtomicReference pending = new AtomicReference(null);
    public final JobHandle scope = KtSupport.newJob();

    public static Object runIn(SnapshotHolder snapshotHolder, Action action, Continuation dispatcher) {
        return Checks.runScoped(new ScopedBlock(1, snapshotHolder, action, null), dispatcher);
    }
}
