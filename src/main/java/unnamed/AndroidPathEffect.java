package unnamed;

/**
 * A path effect backed by an Android one (Compose ui-graphics AndroidPathEffect); a is the
 * Android effect.
 */
public final class AndroidPathEffect {
    public final android.graphics.PathEffect a;

    public AndroidPathEffect(android.graphics.PathEffect a) {
        this.a = a;
    }
}
