package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A coroutine mutex as its implementation is called (kotlinx MutexImpl): c locks it for an owner,
 * suspending until it is free; e unlocks it.
 */
public interface MutexImpl extends CoroutineMutex {
    default Object c(Object owner, Object continuation) {
        return lock(owner, (Continuation) continuation);
    }

    default void e(Object owner) {
        unlock(owner);
    }
}
