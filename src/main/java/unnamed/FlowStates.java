/*
 * collectAsState only forwards to collectState, so both yield the same State for a flow.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Compose's StateFlow.collectAsState().
 */
public final class FlowStates {
    private FlowStates() {
    }

    public static State collectAsState(StateFlow flow, Composer composer) {
        return collectState(flow, composer);
    }

    public static State collectState(StateFlow flow, Composer composer) {
        // The trailing 0 and 1 are the changed flags and the default mask; mask bit 1 makes the
        // null context take its default.
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }
}
