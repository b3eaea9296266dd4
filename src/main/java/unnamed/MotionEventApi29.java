package unnamed;

import android.view.MotionEvent;

/**
 * MotionEvent reads that need API 29 (Compose ui MotionEventHelper).
 */
public final class MotionEventApi29 {
    public static final MotionEventApi29 INSTANCE = new MotionEventApi29();

    private MotionEventApi29() {
    }

    /** The raw screen position of the pointer at index, packed as an Offset. */
    public long rawPosition(MotionEvent motionEvent, int index) {
        return OffsetChecks.offsetOf(motionEvent.getRawX(index), motionEvent.getRawY(index));
    }
}
