package unnamed;

public abstract class Defaults {
    /**
     * A single shared instance built with capacity 0.
     */
    public static final IntObjectMap DEFAULT = new IntObjectMap(0);

    /** The shared factory instance, set by its first user. */
    public static Defaults instance;

    /** A new value from the factory. */
    public abstract Object create();
}
