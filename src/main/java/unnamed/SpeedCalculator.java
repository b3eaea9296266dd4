package unnamed;

import kotlinx.coroutines.DebugStringsKt;

/**
 * Debug string helper of kotlinx.coroutines.
 */
public final class SpeedCalculator {
    private SpeedCalculator() {
    }

    /**
     * The identity hash code of object in hex, as kotlinx.coroutines prints it.
     */
    public static String identityHash(Object object) {
        return DebugStringsKt.getHexAddress(object);
    }
}
