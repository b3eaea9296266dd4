/*
 * Two static constants set once at class load: an int of 0 and a value packed from 0, 0 and 15.
 */
package unnamed;

public abstract class UnsetValues {
    public static final int UNSET_INT;
    public static final long UNSET_PACKED;

    static {
        UNSET_INT = 0;
        UNSET_PACKED = SharedFunctions.pack(0, 0, 15);
    }
}
