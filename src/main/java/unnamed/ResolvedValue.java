package unnamed;

/**
 * The value a resolver hands back (a vectorized finite animation spec for ValueResolver).
 */
public interface ResolvedValue {
}
