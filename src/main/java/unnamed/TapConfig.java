/*
 * Reads the platform tap timeout, in milliseconds, once when the class initializes.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class TapConfig {
    public static final int zero;
    public static final long tapTimeout;

    static {
        zero = 0;
        tapTimeout = ViewConfiguration.getTapTimeout();
    }
}
