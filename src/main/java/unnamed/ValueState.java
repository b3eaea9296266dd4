package unnamed;

/**
 * The value a ValueHolder holds; the files call none of its members.
 */
public interface ValueState {
}
