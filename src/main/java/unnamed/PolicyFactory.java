package unnamed;

/** PolicyHolder's shared factory. */
public final class PolicyFactory {
}
