package unnamed;

/**
 * A function reference that knows its arity (kind).
 */
public interface Kinded {
    int getKind();
}
