package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeListBase implements Iterator {
    public final NodeChain head;
    public MapNode currentNode;
    /**
     * True before next has run, and also after a removal leaves no node to resume from.
     */
    public boolean atStart;

    public NodeIterator(NodeChain head) {
        this.head = head;
        atStart = true;
    }

    @Override
    public final void onNodeRemoved(MapNode node) {
        if (node == currentNode) {
            // Removing the current node moves the cursor to that node's next link, so the iterator
            // keeps a live position.
            currentNode = node.next;
            atStart = (currentNode == null);
        }
    }

    @Override
    public final boolean hasNext() {
        if (atStart) {
            return head.first != null;
        }
        MapNode node = currentNode;
        // After the start, more items remain only if the current node has a prev link.
        return (node != null) && (node.prev != null);
    }

    @Override
    public final Object next() {
        if (atStart) {
            atStart = false;
            currentNode = head.first;
        } else {
            MapNode node = currentNode;
            currentNode = node != null ? node.prev : null;
        }
        return currentNode;
    }
}
