package unnamed;

/**
 * A two-way converter between a value and its animation vector (TwoWayConverter).
 */
public final class AnimationTiming extends TwoWayConverterImpl {
    public AnimationTiming(gm convertToVector, gm convertFromVector) {
        super(convertToVector, convertFromVector);
    }
}
