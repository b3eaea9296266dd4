/*
 * Immutable state of a race session. It holds the connection flag, mode, session name,
 * leaderboard, message log, the user's own kart and session numbers, and bookkeeping such as a
 * generation counter and last confirmed values. copy always carries over the kart number, session
 * number and generation, so those change only through the constructors. getMatchState compares the
 * normalized session number with the session name, and findMyEntry searches only when that is
 * MATCHED. findRelativeEntry and elapsedBetween start from findMyEntry, so all of them return null
 * until the session matches.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class RaceState {
    public final boolean connected;
    public final SessionMode sessionMode;
    public final String sessionName;
    public final String trackLabel;
    public final Light light;
    /**
     * Never null. findMyEntry and findRelativeEntry walk it in list order and cast each element to
     * LeaderboardEntry.
     */
    public final List leaderboard;
    /**
     * Never null, like the other three lists.
     */
    public final List comLog;
    /**
     * Matched against each entry's kart by KartNumberMatcher.matches; when null, findMyEntry finds
     * nothing.
     */
    public final String myKartNumber;
    /**
     * Compared with sessionName after both are normalized; when null, getMatchState returns
     * UNKNOWN.
     */
    public final String mySessionNumber;
    public final List lastConfirmedLeaderboard;
    public final String lastConfirmedSessionName;
    public final String remainingTimeText;
    /**
     * copy never changes this; it takes part in equals and hashCode.
     */
    public final long generation;
    public final List breadcrumbs;
    public final String lastHeaderSignature;
    public final Long firstMatchedAtNs;

    // Bits 0x80, 0x100 and 0x1000 of mask replace the matching argument with its default.
    public RaceState(String myKartNumber, String mySessionNumber, long generation, int mask) {
        // All other fields start empty: false, null, or EmptyItems.INSTANCE for the four lists.
        // For example, mask 0x100 keeps myKartNumber and generation but sets mySessionNumber to
        // null.
        this(false, null, null, null, null, EmptyItems.INSTANCE, EmptyItems.INSTANCE,
                (mask & 0x80) != 0 ? null : myKartNumber, (mask & 0x100) != 0 ? null : mySessionNumber,
                EmptyItems.INSTANCE, null, null, (mask & 0x1000) != 0 ? 0L : generation, EmptyItems.INSTANCE, null, null);
    }

    public RaceState(boolean connected, SessionMode sessionMode, String sessionName, String trackLabel, Light light, List leaderboard, List comLog, String myKartNumber, String mySessionNumber, List lastConfirmedLeaderboard, String lastConfirmedSessionName, String remainingTimeText, long generation, List breadcrumbs, String lastHeaderSignature, Long firstMatchedAtNs) {
        // Only the four lists are checked for null; every other reference may be null.
        Checks.checkNotNullParameter(leaderboard, "leaderboard");
        Checks.checkNotNullParameter(comLog, "comLog");
        Checks.checkNotNullParameter(lastConfirmedLeaderboard, "lastConfirmedLeaderboard");
        Checks.checkNotNullParameter(breadcrumbs, "breadcrumbs");
        this.connected = connected;
        this.sessionMode = sessionMode;
        this.sessionName = sessionName;
        this.trackLabel = trackLabel;
        this.light = light;
        this.leaderboard = leaderboard;
        this.comLog = comLog;
        this.myKartNumber = myKartNumber;
        this.mySessionNumber = mySessionNumber;
        this.lastConfirmedLeaderboard = lastConfirmedLeaderboard;
        this.lastConfirmedSessionName = lastConfirmedSessionName;
        this.remainingTimeText = remainingTimeText;
        this.generation = generation;
        this.breadcrumbs = breadcrumbs;
        this.lastHeaderSignature = lastHeaderSignature;
        this.firstMatchedAtNs = firstMatchedAtNs;
    }

    // Each set bit of mask keeps the value of state instead of the given argument.
    public static RaceState copy(RaceState state, boolean connected, SessionMode sessionMode, String sessionName, String trackLabel, Light light, List leaderboard, List comLog, List lastConfirmedLeaderboard, String lastConfirmedSessionName, String remainingTimeText, List breadcrumbs, String lastHeaderSignature, Long firstMatchedAtNs, int mask) {
        // Bits follow field order: 1 connected, 2 sessionMode, 4 sessionName, 8 trackLabel, 0x10
        // light, 0x20 leaderboard, 0x40 comLog, 0x200 lastConfirmedLeaderboard, 0x400
        // lastConfirmedSessionName, 0x800 remainingTimeText, 0x2000 breadcrumbs, 0x4000
        // lastHeaderSignature, 0x8000 firstMatchedAtNs. Bits 0x80, 0x100 and 0x1000 are skipped
        // because kart number, session number and generation always come from state. For example,
        // mask 0x20 keeps state's leaderboard and takes every other value from the arguments.
        boolean newConnected = (mask & 1) != 0 ? state.connected : connected;
        SessionMode newSessionMode = (mask & 2) != 0 ? state.sessionMode : sessionMode;
        String newSessionName = (mask & 4) != 0 ? state.sessionName : sessionName;
        String newTrackLabel = (mask & 8) != 0 ? state.trackLabel : trackLabel;
        Light newLight = (mask & 0x10) != 0 ? state.light : light;
        List newLeaderboard = (mask & 0x20) != 0 ? state.leaderboard : leaderboard;
        List newComLog = (mask & 0x40) != 0 ? state.comLog : comLog;
        List newLastConfirmedLeaderboard = (mask & 0x200) != 0 ? state.lastConfirmedLeaderboard : lastConfirmedLeaderboard;
        String newLastConfirmedSessionName = (mask & 0x400) != 0 ? state.lastConfirmedSessionName : lastConfirmedSessionName;
        String newRemainingTimeText = (mask & 0x800) != 0 ? state.remainingTimeText : remainingTimeText;
        List newBreadcrumbs = (mask & 0x2000) != 0 ? state.breadcrumbs : breadcrumbs;
        String newLastHeaderSignature = (mask & 0x4000) != 0 ? state.lastHeaderSignature : lastHeaderSignature;
        Long newFirstMatchedAtNs = (mask & 0x8000) != 0 ? state.firstMatchedAtNs : firstMatchedAtNs;
        // The checks apply to the chosen values, so a null list argument is accepted when its bit
        // keeps state's list.
        Checks.checkNotNullParameter(newLeaderboard, "leaderboard");
        Checks.checkNotNullParameter(newComLog, "comLog");
        Checks.checkNotNullParameter(newLastConfirmedLeaderboard, "lastConfirmedLeaderboard");
        Checks.checkNotNullParameter(newBreadcrumbs, "breadcrumbs");
        return new RaceState(newConnected, newSessionMode, newSessionName, newTrackLabel, newLight, newLeaderboard, newComLog, state.myKartNumber, state.mySessionNumber, newLastConfirmedLeaderboard, newLastConfirmedSessionName, newRemainingTimeText, state.generation, newBreadcrumbs, newLastHeaderSignature, newFirstMatchedAtNs);
    }

    /**
     * Returns null when there is no own entry or other is null. Outside a race it returns the
     * signed best-lap difference: mine 61000 and other 60500 give 500 with fromMine true and -500
     * with false. It returns null if either lap is missing. In a race it returns one side's gap
     * unchanged, not a difference.
     */
    public final Long elapsedBetween(LeaderboardEntry other, boolean fromMine) {
        LeaderboardEntry mine = this.findMyEntry();
        if (mine == null) {
            return null;
        }
        if (other == null) {
            return null;
        }
        SessionMode mode = this.sessionMode;
        // A null mode maps to -1 and is handled like any mode other than 1.
        int kind = mode == null ? -1 : SessionModeMappings.SESSION_MODE[mode.ordinal()];
        // A race compares the gaps Apex gives, any other mode the best laps.
        Long myTime = kind == 1 ? mine.gap : mine.bestLap;
        Long otherTime = kind == 1 ? other.gap : other.bestLap;
        if (kind != 1) {
            if (myTime != null && otherTime != null) {
                long myValue = myTime;
                long otherValue = otherTime;
                return fromMine ? myValue - otherValue : otherValue - myValue;
            }
            return null;
        }
        // The chosen gap may itself be null.
        return fromMine ? myTime : otherTime;
    }

    /**
     * Returns the first entry, in list order, whose position equals own position plus offset. With
     * own position 5, offset -1 finds position 4 and offset 1 finds position 6. Returns null when
     * there is no own entry, own position is null, or no entry has that position.
     */
    public final LeaderboardEntry findRelativeEntry(int offset) {
        LeaderboardEntry mine = this.findMyEntry();
        if (mine != null) {
            Integer position = mine.position;
            if (position != null) {
                int myPosition = position;
                Iterator iterator = this.leaderboard.iterator();
                while (iterator.hasNext()) {
                    LeaderboardEntry entry = (LeaderboardEntry)iterator.next();
                    Integer entryPosition = entry.position;
                    if (entryPosition != null && entryPosition.intValue() == myPosition + offset) {
                        return entry;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the first leaderboard entry whose kart matches myKartNumber, but only when
     * getMatchState is MATCHED. UNKNOWN or MISMATCHED gives null without searching.
     */
    public final LeaderboardEntry findMyEntry() {
        String string = this.myKartNumber;
        if (this.getMatchState() != MatchState.MATCHED) return null;
        if (string == null) return null;
        Iterator iterator = this.leaderboard.iterator();
        while (iterator.hasNext()) {
            LeaderboardEntry entry = (LeaderboardEntry)iterator.next();
            UnitConverter unitConverter = KartNumberMatcher.converter;
            if (KartNumberMatcher.matches(entry.kart, string)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Returns UNKNOWN when either string is null. Otherwise it returns MATCHED only when both
     * normalize to equal non-null strings, and MISMATCHED when they differ or either normalizes to
     * null.
     */
    public final MatchState getMatchState() {
        String string = this.mySessionNumber;
        String string2 = this.sessionName;
        if (string == null) return MatchState.UNKNOWN;
        if (string2 == null) return MatchState.UNKNOWN;
        UnitConverter unitConverter = SessionNumbers.converter;
        String string3 = SessionNumbers.normalize(string);
        boolean bl = false;
        if (string3 != null) {
            String string4 = SessionNumbers.normalize(string2);
            if (string4 != null) {
                bl = string3.equals(string4);
            }
        }
        return bl ? MatchState.MATCHED : MatchState.MISMATCHED;
    }

    /**
     * Compares all sixteen fields. sessionMode, an enum, is compared by identity and generation as
     * a primitive.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RaceState)) {
            return false;
        }
        RaceState other = (RaceState)object;
        if (this.connected != other.connected) {
            return false;
        }
        if (this.sessionMode != other.sessionMode) {
            return false;
        }
        if (!Checks.areEqual(this.sessionName, other.sessionName)) {
            return false;
        }
        if (!Checks.areEqual(this.trackLabel, other.trackLabel)) {
            return false;
        }
        if (!Checks.areEqual(this.light, other.light)) {
            return false;
        }
        if (!Checks.areEqual(this.leaderboard, other.leaderboard)) {
            return false;
        }
        if (!Checks.areEqual(this.comLog, other.comLog)) {
            return false;
        }
        if (!Checks.areEqual(this.myKartNumber, other.myKartNumber)) {
            return false;
        }
        if (!Checks.areEqual(this.mySessionNumber, other.mySessionNumber)) {
            return false;
        }
        if (!Checks.areEqual(this.lastConfirmedLeaderboard, other.lastConfirmedLeaderboard)) {
            return false;
        }
        if (!Checks.areEqual(this.lastConfirmedSessionName, other.lastConfirmedSessionName)) {
            return false;
        }
        if (!Checks.areEqual(this.remainingTimeText, other.remainingTimeText)) {
            return false;
        }
        if (this.generation != other.generation) {
            return false;
        }
        if (!Checks.areEqual(this.breadcrumbs, other.breadcrumbs)) {
            return false;
        }
        if (!Checks.areEqual(this.lastHeaderSignature, other.lastHeaderSignature)) {
            return false;
        }
        if (!Checks.areEqual(this.firstMatchedAtNs, other.firstMatchedAtNs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with the multiplier 31, with null counting as 0. The
        // lists are hashed without null checks because the constructor rejects null lists.
        int n = Boolean.hashCode(this.connected) * 31;
        SessionMode sessionMode = this.sessionMode;
        n = (n + (sessionMode == null ? 0 : sessionMode.hashCode())) * 31;
        String string = this.sessionName;
        n = (n + (string == null ? 0 : string.hashCode())) * 31;
        string = this.trackLabel;
        n = (n + (string == null ? 0 : string.hashCode())) * 31;
        Light light = this.light;
        n = (n + (light == null ? 0 : light.hashCode())) * 31;
        n = (this.leaderboard.hashCode() + n) * 31;
        n = (this.comLog.hashCode() + n) * 31;
        string = this.myKartNumber;
        n = (n + (string == null ? 0 : string.hashCode())) * 31;
        string = this.mySessionNumber;
        n = (n + (string == null ? 0 : string.hashCode())) * 31;
        n = (this.lastConfirmedLeaderboard.hashCode() + n) * 31;
        string = this.lastConfirmedSessionName;
        n = (n + (string == null ? 0 : string.hashCode())) * 31;
        string = this.remainingTimeText;
        // generation is folded in through HashUtils.addLongHash rather than inline.
        n = HashUtils.addLongHash((n + (string == null ? 0 : string.hashCode())) * 31, 31, this.generation);
        n = (this.breadcrumbs.hashCode() + n) * 31;
        string = this.lastHeaderSignature;
        n = (n + (string == null ? 0 : string.hashCode())) * 31;
        Long l = this.firstMatchedAtNs;
        return n + (l != null ? l.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed name is State, not RaceState.
        return "State(connected=" + this.connected + ", sessionMode=" + this.sessionMode + ", sessionName=" + this.sessionName
                + ", trackLabel=" + this.trackLabel + ", light=" + this.light + ", leaderboard=" + this.leaderboard
                + ", comLog=" + this.comLog + ", myKartNumber=" + this.myKartNumber + ", mySessionNumber=" + this.mySessionNumber
                + ", lastConfirmedLeaderboard=" + this.lastConfirmedLeaderboard + ", lastConfirmedSessionName="
                + this.lastConfirmedSessionName + ", remainingTimeText=" + this.remainingTimeText + ", generation="
                + this.generation + ", breadcrumbs=" + this.breadcrumbs + ", lastHeaderSignature=" + this.lastHeaderSignature
                + ", firstMatchedAtNs=" + this.firstMatchedAtNs + ")";
    }
}
