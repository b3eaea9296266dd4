/*
 * Sets the brightness in a window's layout attributes and reapplies them. A null window makes it
 * do nothing.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public final class WindowBrightnessSetter implements VoidAction {
    public final Window window;
    public final float brightness;

    public WindowBrightnessSetter(Window window, float brightness) {
        this.window = window;
        this.brightness = brightness;
    }

    @Override
    public final void invoke() {
        Window w = this.window;
        if (w != null) {
            WindowManager.LayoutParams attrs = null;
            if (w != null) {
                attrs = w.getAttributes();
                if (attrs != null) {
                    attrs.screenBrightness = this.brightness;
                }
            }
            // Changing the field alone has no visible effect; setAttributes makes the window apply
            // the change.
            w.setAttributes(attrs);
        }
    }
}
