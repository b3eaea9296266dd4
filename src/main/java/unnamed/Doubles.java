package unnamed;

import kotlin.text.StringsKt;

/**
 * String.toDoubleOrNull of the Kotlin text library.
 */
public final class Doubles {
    private Doubles() {
    }

    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
