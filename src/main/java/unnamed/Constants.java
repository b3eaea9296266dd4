/*
 * Declares DEFAULT_INDEX, which is set to 0 when the class initializes.
 */
package unnamed;

public abstract class Constants {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        new ThreadLocal<>();
    }
}
