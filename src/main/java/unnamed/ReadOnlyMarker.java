package unnamed;

/**
 * Declares no members of its own beyond Uf.
 */
public interface ReadOnlyMarker extends Uf {
}
