package unnamed;

/**
 * A focus target's properties (Compose's FocusProperties): whether it can take focus itself
 * (by default it can).
 */
public final class FocusTargetProperties {
    public boolean canFocus = true;
}
