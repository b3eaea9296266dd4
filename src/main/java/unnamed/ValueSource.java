package unnamed;

/**
 * Something that holds a current value (a state flow's or a state's value).
 */
public interface ValueSource {
    Object getValue();
}
