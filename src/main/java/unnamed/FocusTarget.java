package unnamed;

/**
 * A modifier node a FocusRequester is attached to (Compose's FocusRequesterModifierNode); the
 * requester reads it as the ModifierNode it is.
 */
public interface FocusTarget {
}
