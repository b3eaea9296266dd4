package unnamed;

/**
 * A path effect backed by an Android one (Compose ui-graphics AndroidPathEffect); a is the
 * Android effect.
 */
public final class b3 {
    public final android.graphics.PathEffect a;

    public b3(android.graphics.PathEffect a) {
        this.a = a;
    }
}
