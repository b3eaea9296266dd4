package unnamed;

/**
 * A node of a concurrent linked list, linked to the node before it.
 */
public abstract class Node extends LinkedNode {
    public Node(Node prev) {
        super(prev);
    }
}
