/*
 * A Compose node contract for receiving dispatched payload events.
 */
package unnamed;

import androidx.compose.ui.node.DelegatableNode;

public interface Subscriber extends DelegatableNode  {

    void dispatch(Payload event);

}
