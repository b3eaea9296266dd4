package unnamed;

/**
 * An owner that a suspend lambda marks done (e) before unlocking its mutex (g).
 */
public final class iF {
    public boolean e;
    public final Uz g;

    public iF(Uz g) {
        this.g = g;
    }
}
