package unnamed;

public abstract class Defaults {
    /**
     * A single shared instance built with capacity 0.
     */
    public static final IntObjectMap DEFAULT = new IntObjectMap(0);
}
