package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The state object of a compiled suspend function (Kotlin's ContinuationImpl); o re-enters the
 * function.
 */
public abstract class id extends ContinuationImpl implements hd {
    public id(hd completion) {
        super(completion);
    }

    public abstract Object o(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return o(result);
    }
}
