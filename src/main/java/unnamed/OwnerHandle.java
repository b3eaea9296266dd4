package unnamed;

/**
 * An owner as a delegate holds it; the files call none of its members.
 */
public interface OwnerHandle {
}
