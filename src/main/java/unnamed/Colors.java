package unnamed;

/**
 * A shared marker object (a KindMarker); kind tells the holders apart.
 */
public final class Colors extends KindMarker {
    public Colors(int kind) {
        super(kind);
    }
}
