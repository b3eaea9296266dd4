package unnamed;

/**
 * The channel side of a bridge; the files declare and call no members of it.
 */
public interface BridgeChannel {
}
