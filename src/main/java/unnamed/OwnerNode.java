package unnamed;

/**
 * An owner whose state carries the enabled flag.
 */
public final class OwnerNode implements OwnerHandle {
    public final State state = new State();

    /** The owner's state. */
    public static final class State {
        public boolean enabled;
    }
}
