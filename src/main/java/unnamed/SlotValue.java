package unnamed;

/**
 * The value half of a SlotPair.
 */
public interface SlotValue {
}
