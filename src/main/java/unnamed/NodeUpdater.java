package unnamed;

/**
 * A ComposeUiNode setter under the name the session files use; the same as NodeUpdate.
 */
public interface NodeUpdater extends NodeUpdate {
    /** Compose's Updater.set. */
    static void set(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 block, Object value) {
        NodeSetter.set(composer, block, value);
    }
}
