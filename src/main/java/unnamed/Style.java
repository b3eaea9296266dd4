package unnamed;

/**
 * A shared style; the files read only its default.
 */
public final class Style {
    public static final Style DEFAULT = new Style();

    private Style() {
    }
}
