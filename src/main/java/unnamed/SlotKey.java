package unnamed;

/**
 * The key half of a SlotPair.
 */
public interface SlotKey {
}
