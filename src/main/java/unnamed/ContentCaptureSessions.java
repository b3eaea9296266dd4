/*
 * Reads a view's content capture session; View.getContentCaptureSession exists only from API 29,
 * so callers check the level.
 */
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

/** Content capture on API 29 and up. */
public final class ContentCaptureSessions {
    private ContentCaptureSessions() {
    }

    public static ContentCaptureSession sessionOf(View view) {
        return view.getContentCaptureSession();
    }
}
