package unnamed;

/**
 * Holds one ValueState, read with get and replaced with set.
 */
public class ValueHolder implements ValueSource {
    private ValueState value;

    public ValueState get() {
        return value;
    }

    public void set(ValueState value) {
        this.value = value;
    }

    /** As a ValueSource (a composition local's own value holder), its value is the held state. */
    @Override
    public Object getValue() {
        return value;
    }
}
