package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A suspend function of no arguments (suspend () -> Unit): invoke takes the continuation.
 */
public interface ek extends Function1 {
}
