package unnamed;

/**
 * The value of a text field: its text and selection (TextFieldValue).
 */
public interface TextValue {
}
