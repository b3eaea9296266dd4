package unnamed;

/**
 * Tells whether something is enabled.
 */
public interface EnabledCheck {
    boolean isEnabled();
}
