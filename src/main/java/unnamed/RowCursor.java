package unnamed;

/**
 * The y position of the table row being drawn on a PDF page.
 */
public final class RowCursor {
    public float y;
}
