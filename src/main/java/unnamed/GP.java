package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's String.toDoubleOrNull.
 */
public final class GP {
    private GP() {
    }

    public static Double H(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
