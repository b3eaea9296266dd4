package unnamed;

/**
 * What an equality predicate registers on; the files call none of its members.
 */
public interface PredicateRegistry {
}
