package unnamed;

/**
 * Told when a node leaves the list it walks, so it can move past it
 * (androidx.arch.core SafeIterableMap.SupportRemove).
 */
public abstract class NodeListBase {
    public abstract void onNodeRemoved(MapNode node);
}
