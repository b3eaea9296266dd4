package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/**
 * Scroll state (androidx.compose.foundation.ScrollState): valueState is the current scroll value,
 * maxValueState the maximum value, both snapshot int states.
 */
public final class ScrollPositionState {
    public final MutableIntState valueState;
    public final MutableIntState maxValueState;

    public ScrollPositionState(int initial) {
        this.valueState = SnapshotIntStateKt.mutableIntStateOf(initial);
        this.maxValueState = SnapshotIntStateKt.mutableIntStateOf(Integer.MAX_VALUE);
    }
}
