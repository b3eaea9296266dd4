package unnamed;

/**
 * Listener slot of the USB GPS manager (nothing sets it).
 */
public interface ConnectionCallback {
}
