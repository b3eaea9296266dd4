package unnamed;

/**
 * A labelled list row; ContextFolder's default kind keys it as label#index.
 */
public final class RowItem {
    public final String label;

    public RowItem(String label) {
        this.label = label;
    }
}
