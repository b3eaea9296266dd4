package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend function that its continuation re-enters with resume.
 */
public interface StateMachine {
    Object resume(Object value, Continuation continuation);
}
