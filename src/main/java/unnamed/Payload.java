package unnamed;

/**
 * The focus state handed to a focus event node (Compose FocusState).
 */
public interface Payload {
}
