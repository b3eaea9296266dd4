package unnamed;

/**
 * The scope a draw node draws in (Compose ContentDrawScope); flush draws the node's content.
 */
public interface DrawScope extends vt {
    void flush();

    /** drawContent under vt's name. */
    @Override
    default void a() {
        flush();
    }
}
