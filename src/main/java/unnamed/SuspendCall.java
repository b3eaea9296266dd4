package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend function of one argument, which its continuation re-enters on resumption.
 */
public interface SuspendCall {
    Object call(Object value, Continuation continuation);
}
