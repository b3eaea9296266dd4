package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Stores the typed text in its state (kart number 0, session number 1).
 */
public final class TextStateSetter implements Action {
    private final MutableState state;
    private final int variant;

    public TextStateSetter(MutableState state, int variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object text) {
        state.setValue(text);
        return kotlin.Unit.INSTANCE;
    }
}
