/*
 * Property reference of arity 1 for a synthetic Java property. invoke forwards to get, and get
 * first runs ensureSupported. That check rejects synthetic Java properties outright and raises an
 * error when getReflected returns this same reference, because computeReflected hands back this;
 * otherwise it defers to the reflected property's own check.
 */
package unnamed;

public class SyntheticJavaProperty extends PropertyRef implements PropertyAccessor {
    public SyntheticJavaProperty(Class owner, String signature, String paramSignature) {
        super(1, owner, ReceiverMarker.NONE, signature, paramSignature);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final void ensureSupported() {
        if (syntheticJava) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        ReflectedCallable reflected = getReflected();
        if (reflected == this) {
            throw new ReflectionUnavailableError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((PropertyAccessor) ((ReflectedProperty) reflected)).ensureSupported();
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }

    @Override
    public Object get(Object obj) {
        ensureSupported();
        throw null;
    }
}
