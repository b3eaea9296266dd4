package unnamed;

/**
 * A shared marker object; kind tells the holders apart.
 */
public class E8 {
    public final int kind;

    public E8(int kind) {
        this.kind = kind;
    }
}
