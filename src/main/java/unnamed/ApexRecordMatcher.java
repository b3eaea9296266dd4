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
}
