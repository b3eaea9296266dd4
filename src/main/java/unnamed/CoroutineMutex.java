package unnamed;

import kotlinx.coroutines.sync.Mutex;

/**
 * A coroutine mutex (kotlinx.coroutines.sync.Mutex).
 */
public interface CoroutineMutex extends Mutex {
}
