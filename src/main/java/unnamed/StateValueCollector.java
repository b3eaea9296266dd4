/*
 * A flow collector that writes each emitted value into a MutableState and returns Unit right away,
 * without suspending.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateValueCollector implements FlowCollector {
    public final int mode;
    public final MutableState state;

    public StateValueCollector(MutableState mutableState, int i) {
        this.mode = i;
        this.state = mutableState;
    }

    @Override // unnamed.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // mode picks a branch, but every mode stores the value the same way.
        switch (this.mode) {
            case 0:
                this.state.setValue(obj);
                return Unit.INSTANCE;
            default:
                this.state.setValue(obj);
                return Unit.INSTANCE;
        }
    }
}
