package unnamed;

/**
 * MutableStateFlow(value) under the files' name.
 */
public final class StateFlows {
    private StateFlows() {
    }

    public static StateFlowImpl create(Object value) {
        return new StateFlowImpl(value);
    }
}
