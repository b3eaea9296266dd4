/*
 * The empty Dispatch context: get finds nothing, fold returns the initial value untouched, plus
 * returns the other context, and minusKey returns itself.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import java.io.Serializable;

/**
 * An empty coroutine context.
 */
public final class EmptyContext implements Dispatch, Serializable {
    /**
     * ContextFolder compares results against this single instance with ==, so emptiness is tested
     * by identity.
     */
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public Element get(ContextKey key) {
        Checks.notNullParam(key, "key");
        return null;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public Dispatch plus(Dispatch context) {
        Checks.notNullParam(context, "context");
        return context;
    }

    @Override
    public Dispatch minusKey(ContextKey key) {
        Checks.notNullParam(key, "key");
        return this;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
