package unnamed;

/**
 * The registry a forwarding resolver hands every call on to.
 */
public interface ParentRegistry extends Registry {
}
