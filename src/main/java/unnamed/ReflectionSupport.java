package unnamed;

/**
 * The reflection factory of ReflectionHolder, under the name property references use.
 */
public abstract class ReflectionSupport extends ReflectionHolder {
}
