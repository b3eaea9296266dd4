package unnamed;

/**
 * The fill draw style (Compose ui-graphics drawscope Fill); INSTANCE is its one instance.
 */
public final class Fill extends DrawStyle {
    public static final Fill INSTANCE = new Fill();

    private Fill() {
    }
}
