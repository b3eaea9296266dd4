package unnamed;

/**
 * A precomposed slot of a SubcomposeLayout (PrecomposedSlotHandle): dispose() disposes it.
 */
public interface PrecomposedSlotHandle {
    void dispose();
}
