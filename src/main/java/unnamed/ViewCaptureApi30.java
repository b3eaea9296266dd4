package unnamed;

import android.view.View;

/** Content capture on API 30 and up. */
public final class ViewCaptureApi30 {
    private ViewCaptureApi30() {
    }

    public static void setImportance(View view, int mode) {
        view.setImportantForContentCapture(mode);
    }
}
