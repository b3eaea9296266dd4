package unnamed;

/** SessionMode ordinal to RaceState's comparison kind: 1 = each row's time is already its gap to the car ahead. */
public final class SessionModeMappings {
    public static final int[] SESSION_MODE = new int[SessionMode.values().length];

    static {
        SESSION_MODE[SessionMode.RACE.ordinal()] = 1;
        SESSION_MODE[SessionMode.QUALIFYING.ordinal()] = 2;
    }
}
