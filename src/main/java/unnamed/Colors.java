package unnamed;

/**
 * A shared marker object; kind tells the holders apart.
 */
public final class Colors {
    public final int kind;

    public Colors(int kind) {
        this.kind = kind;
    }
}
