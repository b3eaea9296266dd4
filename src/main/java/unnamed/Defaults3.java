package unnamed;

public abstract class Defaults3 {
    /**
     * Shared default style, equal to Style.DEFAULT.
     */
    public static final Style defaultStyle = Style.DEFAULT;
}
