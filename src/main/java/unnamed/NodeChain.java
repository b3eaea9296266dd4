package unnamed;

/**
 * A linked map of MapNode entries that may change while it is walked
 * (androidx.arch.core SafeIterableMap); first is the head node, null when empty.
 */
public class NodeChain {
    public MapNode first;
}
