package unnamed;

/** The chequered flag: the session is over. */
public final class TimedLight extends Light {
    public TimedLight(String color) {
        super(color);
    }
}
