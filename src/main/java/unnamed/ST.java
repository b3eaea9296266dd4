package unnamed;

import androidx.compose.animation.core.TwoWayConverter;
import kotlin.jvm.functions.Function1;

/**
 * A two-way converter (TwoWayConverter): a turns a value into its animation vector, b turns a
 * vector back into a value.
 */
public class ST implements TwoWayConverter {
    public final gm a;
    public final gm b;

    public ST(gm convertToVector, gm convertFromVector) {
        this.a = convertToVector;
        this.b = convertFromVector;
    }

    @Override
    public final Function1 getConvertToVector() {
        return a;
    }

    @Override
    public final Function1 getConvertFromVector() {
        return b;
    }
}
