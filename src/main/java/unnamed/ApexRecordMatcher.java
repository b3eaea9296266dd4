package unnamed;

import java.util.Locale;

/**
 * Matches kart names across sessions: case, spaces and punctuation are ignored ("Kart #7" and
 * "kart 7" are one kart).
 */
public final class ApexRecordMatcher {
    private ApexRecordMatcher() {
    }

    public static String normalize(String kart) {
        return kart.replaceAll("[^\\p{L}\\p{N}]", "").toUpperCase(Locale.ROOT);
    }

    /** Whether two kart names name the same kart; a null name matches nothing. */
    public static boolean matches(String kart, String other) {
        return kart != null && other != null && normalize(kart).equals(normalize(other));
    }
}
