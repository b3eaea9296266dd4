package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A compiled regular expression (Kotlin's Regex) under the files' name.
 */
public final class UnitConverter {
    public final Pattern pattern;

    public UnitConverter(String pattern) {
        this(pattern, 0);
    }

    /** flags are java.util.regex.Pattern flags. */
    public UnitConverter(String pattern, int flags) {
        this.pattern = Pattern.compile(pattern, flags);
    }

    /** The first match at or after start, or null. */
    public RegexMatch find(CharSequence input, int start) {
        Matcher matcher = pattern.matcher(input);
        return matcher.find(start) ? new RegexMatch(matcher, input) : null;
    }

    /** Replaces each match with what transform gives for it. */
    public String replace(CharSequence input, Action transform) {
        StringBuilder out = new StringBuilder();
        int last = 0;
        for (RegexMatch match = find(input, 0); match != null; match = match.next()) {
            out.append(input, last, match.matcher.start()).append((CharSequence) transform.invoke(match));
            last = match.matcher.end();
        }
        return out.append(input, last, input.length()).toString();
    }

    /** Removes every match. */
    public String clean(CharSequence input) {
        return pattern.matcher(input).replaceAll("");
    }
}
