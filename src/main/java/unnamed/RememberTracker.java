package unnamed;

/**
 * Collects remembered objects entering and leaving the composition (Compose RememberManager).
 */
public interface RememberTracker {
}
