package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A compiled suspend lambda of the given arity (Kotlin's SuspendLambda) as a continuation: l creates
 * a copy bound to a completion and an argument, invokeSuspend runs its body.
 */
public abstract class SuspendLambdaBase extends ContinuationImpl implements hd {
    public final int arity;

    public SuspendLambdaBase(int arity, hd completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract hd l(Dispatcher completion, Object value);
}
