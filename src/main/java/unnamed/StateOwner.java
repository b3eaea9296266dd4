package unnamed;

import androidx.compose.runtime.State;

/**
 * Holds an offset state and whether its owner is still running.
 */
public final class StateOwner {
    public final State flow;
    public boolean running;

    public StateOwner(State flow) {
        this.flow = flow;
    }
}
