package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * An element of a coroutine context; it is itself a context holding only itself.
 */
public interface Element extends Dispatch {
    ContextKey getKey();

    @Override
    default Element get(ContextKey key) {
        return Checks.areEqual(getKey(), key) ? this : null;
    }

    @Override
    default Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default Dispatch plus(Dispatch context) {
        return CombinedContext.plus(this, context);
    }

    @Override
    default Dispatch minusKey(ContextKey key) {
        return Checks.areEqual(getKey(), key) ? EmptyContext.INSTANCE : this;
    }
}
