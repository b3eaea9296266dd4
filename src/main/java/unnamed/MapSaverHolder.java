/*
 * Holds one shared Colors instance, built once with code 5 when the class loads.
 */
package unnamed;

public final class MapSaverHolder {
    public static final Colors saver;

    static {
        saver = new Colors(5);
    }
}
