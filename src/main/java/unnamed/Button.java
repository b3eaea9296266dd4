package unnamed;

/**
 * How a shape or text is drawn: filled or stroked (Compose ui-graphics DrawStyle).
 */
public abstract class Button {
    /** A new empty path backed by an Android path (Compose ui-graphics Path()). */
    public static ShapePath newPath() {
        return new PathHolder(new android.graphics.Path());
    }
}
