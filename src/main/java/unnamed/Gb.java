package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * Compose's ComposeUiNode companion.
 */
public final class Gb {
    public static final ComposeUiNode.Companion b = ComposeUiNode.Companion;

    private Gb() {
    }
}
