/*
 * Immutable row of one kart's figures for the BY KART table; each field is set once in the
 * constructor and nothing is computed here.
 */
package unnamed;

/**
 * One row of the best-laps report's BY KART table.
 */
public final class KartSummary {
    public final String kart;
    public final long bestLap;
    public final int lapCount;
    public final int sessionCount;
    /**
     * medianLap and formDelta are boxed so they may be null; bestLap and the counts are primitives
     * and always hold a value.
     */
    public final Long medianLap;
    public final int wetSessions;
    public final Long formDelta;

    public KartSummary(String kart, long bestLap, int lapCount, int sessionCount, Long medianLap, int wetSessions, Long formDelta) {
        this.kart = kart;
        this.bestLap = bestLap;
        this.lapCount = lapCount;
        this.sessionCount = sessionCount;
        this.medianLap = medianLap;
        this.wetSessions = wetSessions;
        this.formDelta = formDelta;
    }
}
