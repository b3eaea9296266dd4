package unnamed;

/**
 * The state of a text field as its input node is told of it (the legacy text field state).
 */
public interface TextState {
}
