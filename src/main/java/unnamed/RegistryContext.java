package unnamed;

/**
 * What a forwarding resolver was made for; the files call none of its members.
 */
public interface RegistryContext {
}
