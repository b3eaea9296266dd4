package unnamed;

/**
 * A shared marker object; kind tells the holders apart.
 */
public class KindMarker {
    public final int kind;

    public KindMarker(int kind) {
        this.kind = kind;
    }
}
