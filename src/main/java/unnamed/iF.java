package unnamed;

/**
 * An owner that a suspend lambda marks done (e) before unlocking its mutex (g).
 */
public final class iF {
    public boolean e;
    public final MutexImpl g;

    public iF(MutexImpl g) {
        this.g = g;
    }
}
