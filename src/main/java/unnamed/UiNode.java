package unnamed;

import androidx.compose.ui.Modifier;

/**
 * A modifier node (Compose ui Modifier.Node).
 */
public abstract class UiNode extends Modifier.Node {
}
