package unnamed;

/**
 * A state of a DataStore, tagged with the data version it was read at (DataStore State).
 */
public abstract class ContinuationHandler {
    public final int version;

    public ContinuationHandler(int version) {
        this.version = version;
    }
}
