package unnamed;

/**
 * Receiver of the semantics properties a node sets (Compose SemanticsPropertyReceiver).
 */
public interface SinkEvent {
}
