package unnamed;

/**
 * Base of the modifier node interfaces (Compose DelegatableNode); it has no members of its own.
 */
public interface KeyEventDispatcher {
}
