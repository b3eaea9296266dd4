package unnamed;

/**
 * What applies changes to the node tree (Compose's Applier); the files call none of its members.
 */
public interface NodeApplier {
}
