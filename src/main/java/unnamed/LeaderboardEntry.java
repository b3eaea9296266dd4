/*
 * Holds one leaderboard row as seven immutable fields and gives it value semantics. equals and
 * hashCode both cover all seven fields, and toString prints every field by name.
 */
package unnamed;

/**
 * One line of the Apex live-timing leaderboard. Times and the gap are in milliseconds.
 */
public final class LeaderboardEntry {
    /**
     * Boxed, so position, the three times and laps may be null; equals, hashCode and toString all
     * accept that.
     */
    public final Integer position;
    public final String kart;
    public final String driverName;
    public final Long lastLap;
    public final Long bestLap;
    public final Long gap;
    public final Integer laps;

    public LeaderboardEntry(Integer position, String kart, String driverName, Long lastLap, Long bestLap, Long gap, Integer laps) {
        this.position = position;
        this.kart = kart;
        this.driverName = driverName;
        this.lastLap = lastLap;
        this.bestLap = bestLap;
        this.gap = gap;
        this.laps = laps;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LeaderboardEntry)) return false;
        LeaderboardEntry entry = (LeaderboardEntry) other;
        // kart and driverName are called with equals on this entry's values, so equals needs them
        // non-null; the other five go through Objects.equals, which treats two nulls as equal.
        return java.util.Objects.equals(position, entry.position) && kart.equals(entry.kart) && driverName.equals(entry.driverName)
                && java.util.Objects.equals(lastLap, entry.lastLap) && java.util.Objects.equals(bestLap, entry.bestLap)
                && java.util.Objects.equals(gap, entry.gap) && java.util.Objects.equals(laps, entry.laps);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal entries hash alike;
        // Objects.hash tolerates the nullable ones.
        return java.util.Objects.hash(position, kart, driverName, lastLap, bestLap, gap, laps);
    }

    @Override
    public String toString() {
        return "LeaderboardEntry(position=" + position + ", kart=" + kart + ", driverName=" + driverName + ", lastLap=" + lastLap
                + ", bestLap=" + bestLap + ", gap=" + gap + ", laps=" + laps + ")";
    }
}
