package unnamed;

/**
 * One visible item of a list layout; upper is its index.
 */
public final class Bound {
    public final int upper;

    public Bound(int upper) {
        this.upper = upper;
    }
}
