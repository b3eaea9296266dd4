package unnamed;

/**
 * The list of completion handlers that an incomplete job state holds.
 */
public interface NodeList {
}
