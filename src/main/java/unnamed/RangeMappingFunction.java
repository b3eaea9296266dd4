/*
 * One-argument function over a RangeMapping. Mode 0 clamps the input to the owner's range and then
 * applies forward; any other mode applies inverse and clamps its result.
 */
package unnamed;

public final class RangeMappingFunction extends LambdaBase implements Action {

    public final int mode;
    public final RangeMapping owner;

    public RangeMappingFunction(RangeMapping owner, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                double value = ((Number) obj).doubleValue();

                double min = this.owner.minValue;
                double max = this.owner.maxValue;
                // Example with range [0, 10]: input 15 is clamped to 10 before forward.transform
                // receives it.
                return this.owner.forward.transform(Divider.clamp(value, min, max));
            default:
                double output = ((Number) obj).doubleValue();
                return Divider.clamp(this.owner.inverse.transform(output), this.owner.minValue, this.owner.maxValue);
        }
    }
}
