package unnamed;

/**
 * Holds one ValueState, read with get and replaced with set.
 */
public interface ValueHolder {
    ValueState get();

    void set(ValueState value);
}
