package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Qv {
    public LifecycleState a;
    public Nv b;

    public final void a(Pv owner, LifecycleEvent event) {
        LifecycleState targetState = event.a();
        LifecycleState currentState = this.a;
        Intrinsics.checkNotNullParameter(currentState, "state1");
        // While b.g runs, a holds the lower of target and current state. Only afterwards does it
        // become the target. A null current state fails the check above.
        this.a = targetState.compareTo(currentState) < 0 ? targetState : currentState;
        b.g(owner, event);
        this.a = targetState;
    }
}
