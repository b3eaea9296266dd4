package unnamed;

/**
 * Run state of the serial reader.
 */
public enum ReaderState {
    STOPPED,
    STARTING,
    RUNNING,
    STOPPING
}
