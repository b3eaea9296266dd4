package unnamed;

/**
 * The laid-out text of a text field (the legacy text layout result): size packs width (high 32 bits)
 * and height; paragraphs fill character boxes; caretBounds, direction and the line queries read one
 * offset or line.
 */
public abstract class LayoutResult {
    public long size;
    public TextParagraphs paragraphs;

    public abstract Bounds caretBounds(int offset);

    public abstract Direction direction(int offset);

    public abstract int lineAt(float y);

    public abstract Bounds lineBounds(int line);
}
