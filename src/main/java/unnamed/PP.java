package unnamed;

/**
 * A precomposed slot of a SubcomposeLayout (PrecomposedSlotHandle): a() disposes it.
 */
public interface PP {
    void a();
}
