/*
 * Calls Tink's Field25519.mult through reflection, looking up the Method once and caching it.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Tink's Field25519 arithmetic (package-private in Tink, reached by reflection).
 */
public final class LimbMath {
    /**
     * Filled lazily on the first multiply; the check is unsynchronised.
     */
    private static Method mult;

    private LimbMath() {
    }

    /** out = a * b mod 2^255 - 19 (Field25519.mult). */
    public static void multiply(long[] out, long[] a, long[] b) {
        try {
            if (mult == null) {
                Method method = com.google.crypto.tink.internal.Field25519.class.getDeclaredMethod("mult", long[].class, long[].class, long[].class);
                method.setAccessible(true);
                mult = method;
            }
            mult.invoke(null, out, a, b);
        } catch (ReflectiveOperationException e) {
            // Any lookup or invocation failure, including one thrown inside mult, surfaces as an
            // unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
