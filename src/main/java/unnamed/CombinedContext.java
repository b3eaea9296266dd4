/*
 * Stores a coroutine context as a left-nested chain, each link holding one element over the rest;
 * lookups start at the outermost element and folds start at the innermost.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import java.io.Serializable;

/**
 * A coroutine context of an element on top of the rest (Kotlin CombinedContext); element is the
 * outer one.
 */
public final class CombinedContext implements Dispatch, Serializable {
    private final Element element;
    private final Dispatch left;

    public CombinedContext(Element element, Dispatch left) {
        this.element = element;
        this.left = left;
    }

    /** context added to base, folded with ContextFolder kind 1. */
    static Dispatch plus(Dispatch base, Dispatch context) {
        return context == EmptyContext.INSTANCE ? base : (Dispatch) context.fold(base, new ContextFolder(1));
    }

    @Override
    public Element get(ContextKey key) {
        Dispatch cur = this;
        // A loop rather than recursion walks the chain; the last link that is not combined answers
        // the lookup itself.
        while (cur instanceof CombinedContext) {
            CombinedContext c = (CombinedContext) cur;
            Element found = c.element.get(key);
            if (found != null) {
                return found;
            }
            cur = c.left;
        }
        return cur.get(key);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // Left is folded first, so for ((A, B), C) the operation sees A, then B, then C.
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public Dispatch plus(Dispatch context) {
        return plus(this, context);
    }

    @Override
    public Dispatch minusKey(ContextKey key) {
        if (element.get(key) != null) {
            return left;
        }
        Dispatch newLeft = left.minusKey(key);
        // An unchanged left returns this same instance, so nothing is copied.
        if (newLeft == left) {
            return this;
        }
        // An emptied left leaves just the element, not a link over the empty context.
        return newLeft == EmptyContext.INSTANCE ? element : new CombinedContext(element, newLeft);
    }

    @Override
    public String toString() {
        return "[" + fold("", new ContextFolder(0)) + "]";
    }
}
