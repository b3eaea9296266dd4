package unnamed;

import kotlin.text.StringsKt;

/**
 * CharSequence.isBlank of the Kotlin text library.
 */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
