package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverWithState {
    public LifecycleState state;
    public OwnerLifecycleObserver lifecycleObserver;

    public final void dispatchEvent(AppLifecycleOwner owner, LifecycleEvent event) {
        LifecycleState targetState = event.a();
        LifecycleState currentState = this.state;
        Intrinsics.checkNotNullParameter(currentState, "state1");
        // While lifecycleObserver.onStateChanged runs, state holds the lower of target and current state. Only afterwards does it
        // become the target. A null current state fails the check above.
        this.state = targetState.compareTo(currentState) < 0 ? targetState : currentState;
        lifecycleObserver.onStateChanged(owner, event);
        this.state = targetState;
    }
}
