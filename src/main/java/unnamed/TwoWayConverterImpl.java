package unnamed;

import androidx.compose.animation.core.TwoWayConverter;
import kotlin.jvm.functions.Function1;

/**
 * A two-way converter (TwoWayConverter): convertToVector turns a value into its animation vector,
 * convertFromVector turns a vector back into a value.
 */
public class TwoWayConverterImpl implements TwoWayConverter {
    public final gm convertToVector;
    public final gm convertFromVector;

    public TwoWayConverterImpl(gm convertToVector, gm convertFromVector) {
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
    }

    @Override
    public final Function1 getConvertToVector() {
        return convertToVector;
    }

    @Override
    public final Function1 getConvertFromVector() {
        return convertFromVector;
    }
}
