package unnamed;

/**
 * A shared marker object (an E8); kind tells the holders apart.
 */
public final class Colors extends E8 {
    public Colors(int kind) {
        super(kind);
    }
}
