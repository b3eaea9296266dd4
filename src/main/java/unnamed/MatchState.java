package unnamed;

/** Whether the running Apex session is the one the driver entered. */
public enum MatchState {
    MATCHED,
    MISMATCHED,
    UNKNOWN
}
