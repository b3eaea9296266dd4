package unnamed;

import androidx.compose.runtime.Applier;

/**
 * A tree of nodes changed through the composition's applier.
 */
public interface NodeTree extends Applier {
}
