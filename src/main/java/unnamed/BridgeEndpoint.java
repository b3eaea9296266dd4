package unnamed;

/**
 * One side of a bridge; the files declare and call no members of it.
 */
public interface BridgeEndpoint {
}
