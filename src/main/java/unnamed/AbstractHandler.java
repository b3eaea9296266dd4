package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Base of a draw modifier node (Compose Modifier.Node).
 */
public abstract class AbstractHandler extends Modifier.Node {
}
