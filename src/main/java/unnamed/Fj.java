package unnamed;

/**
 * The fill draw style (Compose ui-graphics drawscope Fill); k is its one instance.
 */
public final class Fj extends ey {
    public static final Fj k = new Fj();

    private Fj() {
    }
}
