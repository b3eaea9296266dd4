package unnamed;

/**
 * A property reference. Bit 0 of flags marks a top-level property, bit 1 a synthetic Java property.
 */
public abstract class PropertyRef extends CallableReference {
    public final boolean syntheticJava;

    public PropertyRef(int flags, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.syntheticJava = (flags & 2) == 2;
    }

    public abstract ReflectedCallable computeReflected();

    @Override
    public ReflectedCallable resolve() {
        return computeReflected();
    }

    /**
     * The reflected form, computed on the first call and kept.
     */
    public ReflectedCallable getReflected() {
        ReflectedCallable result = this.reflected;
        if (result == null) {
            result = resolve();
            this.reflected = result;
        }
        return result;
    }
}
