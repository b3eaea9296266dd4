package unnamed;

import android.view.WindowInsets;

/**
 * The implementation behind a window-insets object over the platform WindowInsets (WindowInsetsCompat's
 * Impl20): c is the platform insets, g the root view's visible insets; by default nothing is
 * consumed and there is no display cutout.
 */
public class WindowInsetsImpl {
    public final WindowInsetsHost host;
    public final WindowInsets c;
    public Object g;

    public WindowInsetsImpl(WindowInsetsHost host, WindowInsets insets) {
        this.host = host;
        this.c = insets;
    }

    /** The insets with the display cutout consumed: here the host unchanged. */
    public WindowInsetsHost a() {
        return this.host;
    }

    /** The display cutout: none. */
    public DisplayCutoutCompat e() {
        return null;
    }
}
