/*
 * A suspending two-argument block that scrolls by a fixed delta. invoke casts its first argument
 * to ScrollingScope, asks l for a fresh copy holding that scope and the same delta, and runs the
 * copy's body once. invokeSuspend then calls performScroll on the scope's state and returns Unit
 * without suspending.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class AdvanceContinuation
extends SuspendLambdaBase
implements Function2 {
    /**
     * Null on an instance made by the public constructor. Only copies made by l get a scope, and
     * invokeSuspend casts it to ScrollingScope.
     */
    public Object scope;
    public final long delta;

    public AdvanceContinuation(long l, Dispatcher dispatcher) {
        super(2, dispatcher);
        this.delta = l;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ScrollingScope scrollingScope = (ScrollingScope)object;
        AdvanceContinuation advanceContinuation = (AdvanceContinuation)this.l((Dispatcher)object2, scrollingScope);
        Unit unit = Unit.INSTANCE;
        advanceContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final hd l(Dispatcher dispatcher, Object object) {
        AdvanceContinuation advanceContinuation = new AdvanceContinuation(this.delta, dispatcher);
        advanceContinuation.scope = object;
        return advanceContinuation;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        DraggableScrollState draggableScrollState = ((ScrollingScope)this.scope).state;
        DraggableScrollState.performScroll(draggableScrollState, draggableScrollState.outerStateScope, this.delta, 1);
        return Unit.INSTANCE;
    }
}
