package unnamed;

/**
 * A ComposeUiNode setter under the name the session files use; the same as NodeUpdate.
 */
public interface NodeUpdater extends NodeUpdate {
}
