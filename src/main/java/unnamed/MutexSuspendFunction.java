package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend function taking a MutexImpl, which its continuation re-enters on resumption.
 */
public interface MutexSuspendFunction {
    Object c(MutexImpl value, Continuation continuation);
}
