package unnamed;

/** Compose runtime SnapshotMutationPolicy's equivalence. */
public interface ComparisonPolicy {
    boolean areEqual(Object a, Object b);
}
