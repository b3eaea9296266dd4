package unnamed;

/**
 * A ComposeUiNode setter under the name the HUD files use; the same as NodeUpdater.
 */
public interface NodeSlot extends NodeUpdater {
}
