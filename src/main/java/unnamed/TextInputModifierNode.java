package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Only one node may be attached to a TextFieldSession at a time. Attaching a second throws
 * IllegalStateException until the first is detached through detach.
 */
public final class TextInputModifierNode extends Modifier.Node implements ContinuationScope, TextLayoutListener, KeyEventDispatcher {
    public TextFieldSession textFieldState;

    public TextValue textFieldValue;

    public LayoutResult textLayoutResult;

    public final androidx.compose.runtime.MutableState inputValue;

    public TextInputModifierNode(TextFieldSession textFieldState, TextValue textFieldValue, LayoutResult textLayoutResult) {
        this.textFieldState = textFieldState;
        this.textFieldValue = textFieldValue;
        this.textLayoutResult = textLayoutResult;
        // Starts as null, and values are compared with structural equality.
        this.inputValue = Jz.r(null, PolicyHolder.STRUCTURAL);
    }

    @Override
    public final void updateState(TextState state) {
        this.inputValue.setValue(state);
    }

    @Override
    public final void onAttach() {
        TextFieldSession state = TextInputModifierNode.this.textFieldState;
        if (state.activeNode != null) {
            throw new IllegalStateException("Expected textInputModifierNode to be null");
        }
        state.activeNode = TextInputModifierNode.this;
    }

    @Override
    public final void onDetach() {
        TextInputModifierNode.this.textFieldState.detach(this);
    }
}
