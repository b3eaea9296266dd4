package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope.
 */
public interface Scoped extends CoroutineScope {
}
