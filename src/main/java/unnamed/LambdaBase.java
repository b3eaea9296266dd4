package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the compiled Kotlin lambdas (kotlin.jvm.internal.Lambda) with the given arity.
 */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
