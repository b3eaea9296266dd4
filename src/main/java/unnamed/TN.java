package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend function taking a Uz, which its continuation re-enters on resumption.
 */
public interface TN {
    Object c(Uz value, Continuation continuation);
}
