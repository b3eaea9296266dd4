/*
 * A scale element whose density is fixed at 1.0. Its conversions go to DbQueryUtil along with this
 * instance. acceptVisitor hands the caller's value and this element to the given callback and
 * returns the callback's result.
 */
package unnamed;

public final class DensityContext implements ScaleElement {
    public final FloatScale scale;

    public DensityContext() {
        this.scale = new FloatScale(1.0F);
    }

    @Override
    public final ScaleContextElement toPixels(ContextKey key) {
        return DbQueryUtil.toPixels(this, key);
    }

    @Override
    public final ScaleContext toDp(ContextKey key) {
        return DbQueryUtil.toDp(this, key);
    }

    @Override
    public final float getDensity() {
        return this.scale.value();
    }

    @Override
    public final Object acceptVisitor(Object obj, BiCallback operation) {
        return operation.invoke(obj, this);
    }

    @Override
    public final ScaleContext fromDp(ScaleContext other) {
        return DbQueryUtil.fromDp(this, other);
    }
}
