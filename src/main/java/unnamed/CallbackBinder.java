package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

/**
 * A tap that hands a value on (variant 1: a named start's distance, in whole metres, as the
 * start/finish text).
 */
public final class CallbackBinder implements em {
    private final Function1 action;
    private final int variant;
    private final Object value;

    public CallbackBinder(Function1 action, int variant, Object value) {
        this.action = action;
        this.variant = variant;
        this.value = value;
    }

    @Override
    public Object b() {
        action.invoke(String.valueOf(MathKt.roundToInt(((NamedStart) value).distance)));
        return uU.a;
    }
}
