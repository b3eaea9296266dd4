package unnamed;

/**
 * A property of one receiver: get reads it, invoke does the same as a function, ensureSupported
 * throws when the property cannot be reflected.
 */
public interface PropertyAccessor extends ReflectedProperty {
    void ensureSupported();

    Object invoke(Object receiver);

    Object get(Object receiver);
}
