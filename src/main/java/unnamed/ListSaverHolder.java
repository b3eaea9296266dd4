/*
 * Holds one shared Colors instance, built once with code 4 when the class loads.
 */
package unnamed;

public final class ListSaverHolder {
    public static final Colors saver;

    static {
        saver = new Colors(4);
    }
}
