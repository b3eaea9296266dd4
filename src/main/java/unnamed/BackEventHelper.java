/*
 * Reads a back gesture's touch position, progress and swipe edge, and builds new back events from
 * those same four values; each getter checks its argument before reading from it.
 */
package unnamed;

import android.window.BackEvent;

/**
 * Wrapper around android.window.BackEvent construction and accessors.
 */
public final class BackEventHelper {
    public static final BackEventHelper INSTANCE = new BackEventHelper();

    public final float getProgress(BackEvent backEvent) {
        Checks.checkParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        Checks.checkParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float getTouchX(BackEvent backEvent) {
        Checks.checkParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        Checks.checkParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }

    /**
     * All arguments are primitives, so unlike the getters nothing is checked here before
     * construction.
     */
    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }
}
