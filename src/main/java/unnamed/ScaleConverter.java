package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;

/**
 * A converter between a value and its animation vector (TwoWayConverter).
 */
public interface ScaleConverter<T, V extends AnimationVector> extends TwoWayConverter<T, V> {
}
