package unnamed;

/**
 * The status of a context menu (ContextMenuState.Status): open at an offset, or closed.
 */
public abstract class ContextMenuStatus {
}
