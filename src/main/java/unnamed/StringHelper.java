package unnamed;

import kotlin.text.StringsKt;

/**
 * CharSequence.trim of the Kotlin text library.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
