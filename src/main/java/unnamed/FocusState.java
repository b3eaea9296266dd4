/*
 * Stores a focusability flag for the CanFocusProperty contract.
 */
package unnamed;

public final class FocusState implements CanFocusProperty, Payload {
    /** The state of a focus target that holds no focus (Compose FocusStateImpl.Inactive). */
    public static final FocusState Inactive = new FocusState();
    public static final FocusState INSTANCE = new FocusState();
    /**
     * Static, so Inactive, INSTANCE and any other instance share one value; it stays null until
     * setFocusable runs, and reading it before then throws.
     */
    public static Boolean focusable;

    @Override // unnamed.CanFocusProperty
    public final boolean isFocusable() {
        Boolean bool = focusable;
        if (bool == null) {
            KtSupport.illegalState("canFocus is read before it is written");
            throw null;
        }
        return bool.booleanValue();
    }

    @Override // unnamed.CanFocusProperty
    public final void setFocusable(boolean z) {
        focusable = Boolean.valueOf(z);
    }
}
