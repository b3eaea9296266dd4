package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A continuation (kotlin.coroutines.Continuation).
 */
public interface hd extends Continuation<Object> {
}
