package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend function that its continuation objects re-enter when they resume.
 */
public interface SuspendOwner {
    Object i(Object value, boolean flag, Continuation continuation);

    Object continueWith(Object value, Continuation continuation);

    /** The static form of i that a continuation re-enters with no value. */
    static Object d(SuspendOwner owner, boolean flag, Continuation continuation) {
        return owner.i(null, flag, continuation);
    }
}
