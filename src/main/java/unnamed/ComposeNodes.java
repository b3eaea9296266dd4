package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * ComposeUiNode's constructor and setters.
 */
public final class ComposeNodes {
    public static final ComposeScope Constructor = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final NodeUpdate SetMeasurePolicy = (node, value) -> ((kotlin.jvm.functions.Function2) ComposeUiNode.Companion.getSetMeasurePolicy()).invoke(node, value);
    public static final NodeUpdate SetDensity = (node, value) -> ((kotlin.jvm.functions.Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals()).invoke(node, value);
    public static final NodeUpdate SetUpdate = (node, value) -> ((kotlin.jvm.functions.Function2) ComposeUiNode.Companion.getSetCompositeKeyHash()).invoke(node, value);
    public static final NodeUpdate SetModifier = (node, value) -> ((kotlin.jvm.functions.Function2) ComposeUiNode.Companion.getSetModifier()).invoke(node, value);

    private ComposeNodes() {
    }

    /** Compose's materializeModifier (what Layout applies to its modifier). */
    public static androidx.compose.ui.Modifier materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    // The same setters under the names other files give them.
    public static final NodeUpdate setMeasurePolicy = SetMeasurePolicy;
    public static final NodeUpdate setDensity = SetDensity;
    public static final NodeUpdate setCompositeKeyHash = SetUpdate;
    public static final NodeUpdate setModifier = SetModifier;
}
