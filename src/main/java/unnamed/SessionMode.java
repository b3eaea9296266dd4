package unnamed;

/** The kind of the Apex session running: a race is ordered by laps and gaps, the others by best lap. */
public enum SessionMode {
    RACE,
    QUALIFYING
}
