package unnamed;

public class Defaults {
    /**
     * A single shared instance built with capacity 0.
     */
    public static final IntObjectMap DEFAULT = new IntObjectMap(0);

    /** The shared factory instance, set by its first user. */
    public static Defaults instance;

    /** A new value from the factory: an empty map like DEFAULT. */
    public Object create() {
        return new IntObjectMap(0);
    }
}
