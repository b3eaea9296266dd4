package unnamed;

/**
 * Declares no members of its own beyond TypeMarker.
 */
public interface ReadOnlyMarker extends TypeMarker {
}
