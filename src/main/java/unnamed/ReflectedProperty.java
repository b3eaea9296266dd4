package unnamed;

/**
 * A property as Kotlin reflection sees it.
 */
public interface ReflectedProperty extends ReflectedCallable {
}
