/*
 * Re-enters a StateMachine when the coroutine resumes: invokeSuspend keeps the resumed value in
 * result and calls resume with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateMachine machine;

    public StateMachineResumeContinuation(StateMachine machine, Continuation completion) {
        super(completion);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption, as Kotlin's suspend state machines expect.
        this.label |= Integer.MIN_VALUE;
        return machine.resume(null, this);
    }
}
