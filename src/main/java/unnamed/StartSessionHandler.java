package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

/**
 * START SESSION of the Apex prompt: hands the typed kart and session numbers to onStart.
 */
public final class StartSessionHandler implements ClickHandler {
    private final Function2 onStart;
    private final MutableState kartNumber;
    private final MutableState sessionNumber;
    private final int variant;

    public StartSessionHandler(Function2 onStart, MutableState kartNumber, MutableState sessionNumber, int variant) {
        this.onStart = onStart;
        this.kartNumber = kartNumber;
        this.sessionNumber = sessionNumber;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        return onStart.invoke(kartNumber.getValue(), sessionNumber.getValue());
    }
}
