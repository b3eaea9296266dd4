package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Base of a key input modifier node (Compose Modifier.Node).
 */
public abstract class BaseNode extends Modifier.Node {
}
