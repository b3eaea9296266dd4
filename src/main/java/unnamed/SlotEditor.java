package unnamed;

/**
 * Writes the composition's slot table (Compose runtime SlotWriter).
 */
public abstract class SlotEditor {
}
