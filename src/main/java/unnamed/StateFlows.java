package unnamed;

/**
 * MutableStateFlow(value) under the files' name.
 */
public final class StateFlows {
    private StateFlows() {
    }

    public static Logger2 create(Object value) {
        return new Logger2(value);
    }
}
