package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * kotlinx.coroutines' emit function reference (FlowCollector::emit, SafeCollector's emitFun): a suspend function of
 * the collector and the value, called with its continuation.
 */
public final class EmitFun implements Function3 {
    public static final EmitFun INSTANCE = new EmitFun();

    private EmitFun() {
    }

    @Override
    public Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}
