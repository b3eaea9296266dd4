package unnamed;

import java.util.Locale;

/**
 * Short number text for the PDF reports: one decimal, a trailing ".0" dropped (21.0 gives "21").
 */
public final class NumberText {
    private NumberText() {
    }

    public static String format(double value) {
        String text = String.format(Locale.US, "%.1f", value);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }
}
