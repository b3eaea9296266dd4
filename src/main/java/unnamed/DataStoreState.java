package unnamed;

/**
 * A state of a DataStore, tagged with the data version it was read at (DataStore State).
 */
public abstract class DataStoreState {
    public final int version;

    public DataStoreState(int version) {
        this.version = version;
    }
}
