package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A coroutine context: an indexed set of elements, each under its own key.
 */
public interface Dispatch {
    Element get(ContextKey key);

    Object fold(Object initial, Function2 operation);

    Dispatch plus(Dispatch context);

    Dispatch minusKey(ContextKey key);
}
