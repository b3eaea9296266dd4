package unnamed;

/**
 * A function of two arguments (kotlin.jvm.functions.Function2).
 */
public interface im {
    Object i(Object first, Object second);
}
