package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/**
 * Scroll state (androidx.compose.foundation.ScrollState): a is the current scroll value, d the
 * maximum value, both snapshot int states.
 */
public final class SJ {
    public final IntState a;
    public final IntState d;

    public SJ(int initial) {
        this.a = new IntState(initial);
        this.d = new IntState(Integer.MAX_VALUE);
    }

    /** A snapshot int state (MutableIntState); h reads the int value. */
    public static final class IntState {
        public final MutableIntState state;

        public IntState(int value) {
            this.state = SnapshotIntStateKt.mutableIntStateOf(value);
        }

        public int h() {
            return this.state.getIntValue();
        }
    }
}
