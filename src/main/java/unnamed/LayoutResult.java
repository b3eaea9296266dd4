package unnamed;

/**
 * The laid-out text of a text field (the legacy text layout result).
 */
public interface LayoutResult {
}
