package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * A compiled suspend lambda (Kotlin's SuspendLambda): l creates a copy bound to a completion and an
 * argument, o runs its body.
 */
public abstract class gQ extends SuspendLambda implements hd {
    public gQ(int arity, hd completion) {
        super(arity, completion);
    }

    public abstract hd l(hd completion, Object value);

    public abstract Object o(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return o(result);
    }
}
