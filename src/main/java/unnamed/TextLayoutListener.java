package unnamed;

/**
 * A text input node told of each new state of its text field (updateState).
 */
public interface TextLayoutListener {
    void updateState(TextState state);
}
