/*
 * Carries a suspended call's fields; o stores the result, flags resultState and re-enters
 * SuspendOwner.d with this continuation.
 */
package unnamed;

public final class StateMachineContinuation extends id {
    public SuspendOwner callerFlow;
    public DataStoreState handler;
    public boolean started;
    public Object result;
    public int resultState;
    public final SuspendOwner owner;

    public StateMachineContinuation(SuspendOwner owner, hd completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Sets the sign bit and leaves the lower bits unchanged.
        this.resultState = Integer.MIN_VALUE | this.resultState;
        return SuspendOwner.d(this.owner, false, this);
    }
}
