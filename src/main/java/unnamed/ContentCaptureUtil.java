/*
 * Static helper that sets a view's content-capture importance to mode.
 */
package unnamed;

import android.view.View;

public abstract class ContentCaptureUtil {
   public static final void setContentCaptureImportance(View view, int mode) {
      view.setImportantForContentCapture(mode);
   }
}
