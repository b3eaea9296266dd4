/*
 * Decoration box content that draws only the inner text field, with no label or border around it.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The lap-time field's decoration box: the inner text field alone.
 */
public final class TextFieldContent implements Function3 {
    private final Object state;
    private final int variant;

    public TextFieldContent(Object state, int variant) {
        this.state = state;
        this.variant = variant;
    }

    /**
     * changed & 14 keeps only bits 1 to 3, the change state of the first parameter; for example
     * 0b10110 becomes 0b110.
     */
    @Override
    public Object invoke(Object innerTextField, Object composer, Object changed) {
        ((Function2) innerTextField).invoke(composer, Integer.valueOf(((Number) changed).intValue() & 14));
        return Unit.INSTANCE;
    }
}
