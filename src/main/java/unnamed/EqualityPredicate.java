package unnamed;

/**
 * Pairs an equality test with registration on a Canvas2; implementers provide both.
 */
public interface EqualityPredicate {
    void register(Canvas2 canvas2);

    boolean isEqual(Object a, Object b);
}
