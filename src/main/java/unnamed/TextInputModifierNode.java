/*
 * Modifier node that claims a TextFieldSession while attached, by setting itself as the session's
 * activeNode, and keeps the latest TextState in Compose snapshot state.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.node.DelegatableNode;

public final class TextInputModifierNode extends Modifier.Node implements ContinuationScope, TextLayoutListener, DelegatableNode {
    public TextFieldSession textFieldState;

    public TextValue textFieldValue;

    public LayoutResult textLayoutResult;

    public final androidx.compose.runtime.MutableState inputValue;

    public TextInputModifierNode(TextFieldSession textFieldState, TextValue textFieldValue, LayoutResult textLayoutResult) {
        this.textFieldState = textFieldState;
        this.textFieldValue = textFieldValue;
        this.textLayoutResult = textLayoutResult;
        this.inputValue = SnapshotStateKt.mutableStateOf(null, PolicyHolder.STRUCTURAL);
    }

    /**
     * Writes go through MutableState so readers of inputValue observe each new state.
     */
    @Override
    public final void updateState(TextState state) {
        this.inputValue.setValue(state);
    }

    @Override
    public final void onAttach() {
        TextFieldSession state = TextInputModifierNode.this.textFieldState;
        // A session allows one attached node at a time; attaching while another is registered
        // throws IllegalStateException.
        if (state.activeNode != null) {
            throw new IllegalStateException("Expected textInputModifierNode to be null");
        }
        state.activeNode = TextInputModifierNode.this;
    }

    @Override
    public final void onDetach() {
        // Clearing the registration is left to the session's detach, which receives this node.
        TextInputModifierNode.this.textFieldState.detach(this);
    }
}
