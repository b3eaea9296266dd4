package unnamed;

/**
 * An Android key event as handed to key handlers (Compose KeyEvent).
 */
public final class WrappedKeyEvent {
    public final android.view.KeyEvent nativeKeyEvent;

    public WrappedKeyEvent(android.view.KeyEvent nativeKeyEvent) {
        this.nativeKeyEvent = nativeKeyEvent;
    }
}
