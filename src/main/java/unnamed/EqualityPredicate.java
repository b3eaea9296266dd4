package unnamed;

/**
 * Pairs an equality test with registration on a PredicateRegistry; implementers provide both.
 */
public interface EqualityPredicate {
    void register(PredicateRegistry registry);

    boolean isEqual(Object a, Object b);
}
