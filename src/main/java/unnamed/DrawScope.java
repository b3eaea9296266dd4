package unnamed;

/**
 * The scope a draw node draws in (Compose ContentDrawScope); flush draws the node's content.
 */
public interface DrawScope {
    void flush();
}
