/*
 * A modifier node that sets the semantics "checked" flag from the state stored under
 * CheckStateKeys.STATE_KEY.
 */
package unnamed;

public final class CheckStateNode extends BaseModifierNode implements ModifierLocalConsumer, SemanticsModifierNode {
    @Override // unnamed.SemanticsModifierNode
    public final void applySemantics(SemanticsScope scope) {
        // Checked is true for every state value except 1; for example, 0 gives checked and 1 gives
        // unchecked.
        scope.setChecked(!(((LocalStateValue) ((LocalHolder) (LocalProvider) StringsKt.readModifierLocal(this, CheckStateKeys.STATE_KEY)).state.getValue()).value == 1));
    }
}
