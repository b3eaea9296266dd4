package unnamed;

/**
 * The position in the slots that recorded changes move.
 */
public interface SlotCursor {
    /** Moves past the current slot. */
    void advance();
}
