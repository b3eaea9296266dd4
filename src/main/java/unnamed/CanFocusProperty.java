package unnamed;

/**
 * Whether a focus node can take focus (Compose FocusProperties.canFocus).
 */
public interface CanFocusProperty {
    boolean isFocusable();

    void setFocusable(boolean focusable);
}
