package unnamed;

/** A light that holds until the feed changes it: a red or yellow flag. */
public final class LightState extends Light {
    public LightState(String color) {
        super(color);
    }
}
