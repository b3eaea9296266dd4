package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * ComposeUiNode's constructor and setters.
 */
public final class ComposeNodes {
    public static final ComposeScope Constructor = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final NodeUpdater SetMeasurePolicy = (node, value) -> ((kotlin.jvm.functions.Function2) ComposeUiNode.Companion.getSetMeasurePolicy()).invoke(node, value);
    public static final NodeUpdater SetDensity = (node, value) -> ((kotlin.jvm.functions.Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals()).invoke(node, value);
    public static final NodeUpdater SetUpdate = (node, value) -> ((kotlin.jvm.functions.Function2) ComposeUiNode.Companion.getSetCompositeKeyHash()).invoke(node, value);
    public static final NodeUpdater SetCompositeKeyHash = SetUpdate;
    public static final NodeUpdater SetModifier = (node, value) -> ((kotlin.jvm.functions.Function2) ComposeUiNode.Companion.getSetModifier()).invoke(node, value);

    private ComposeNodes() {
    }

    /** Compose's materializeModifier (what Layout applies to its modifier). */
    public static androidx.compose.ui.Modifier materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
