package unnamed;

/**
 * Holds one ValueState, read with get and replaced with set; as a ValueSource its value is the
 * held state (a composition local's own value holder).
 */
public class ValueHolder implements ValueSource {
    private ValueState value;

    public ValueState get() {
        return value;
    }

    public void set(ValueState value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
