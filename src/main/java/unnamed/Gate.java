package unnamed;

/**
 * The interface has no default, so every implementation must answer isOpen.
 */
public interface Gate {
    boolean isOpen();
}
