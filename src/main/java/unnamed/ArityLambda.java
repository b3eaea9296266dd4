package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the compiled Kotlin lambdas (kotlin.jvm.internal.Lambda) with the given arity.
 */
public abstract class ArityLambda extends Lambda {
    public ArityLambda(int arity) {
        super(arity);
    }
}
