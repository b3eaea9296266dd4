package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

/**
 * A settings text field's onValueChange: keeps the typed value in the field's state and hands the
 * text on. Variant 0 gets a TextFieldValue (lapTimeField), variant 1 a String (textInputField).
 */
public final class TextChangeHandler implements Action {
    private final Function1 onValueChange;
    private final MutableState state;
    private final int variant;

    public TextChangeHandler(Function1 onValueChange, MutableState state, int variant) {
        this.onValueChange = onValueChange;
        this.state = state;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        onValueChange.invoke(variant == 0 ? ((TextFieldValue) value).getText() : value);
        return Unit.INSTANCE;
    }
}
