/*
 * Modifier node that receives SinkEvent objects through onEvent. isEnabled and isVisible both
 * default to false.
 */
package unnamed;

import androidx.compose.ui.node.DelegatableNode;

public interface EventSink
extends DelegatableNode {
    default public boolean isEnabled() {
        return false;
    }

    default public boolean isVisible() {
        return false;
    }

    public void onEvent(SinkEvent event);
}
