package unnamed;

/**
 * The input session of one text field (the legacy platform text input adapter): activeNode is the
 * input node attached to it, at most one at a time.
 */
public class TextFieldSession {
    public TextInputModifierNode activeNode;

    /** Detaches node: the session forgets it if it is the attached one. */
    public void detach(TextInputModifierNode node) {
        if (this.activeNode == node) {
            this.activeNode = null;
        }
    }
}
