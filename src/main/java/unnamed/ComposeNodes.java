package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode's constructor and setters, as a layout node is emitted.
 */
public final class ComposeNodes {
    public static final Function0 constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final ComposeScope Constructor = () -> constructor.invoke();
    public static final NodeUpdater SetMeasurePolicy = (node, value) -> setMeasurePolicy.invoke(node, value);
    public static final NodeUpdater SetDensity = (node, value) -> setCompositionLocals.invoke(node, value);
    public static final NodeUpdater SetUpdate = (node, value) -> setCompositeKeyHash.invoke(node, value);
    public static final NodeUpdater SetCompositeKeyHash = SetUpdate;
    public static final NodeUpdater SetModifier = (node, value) -> setModifier.invoke(node, value);

    private ComposeNodes() {
    }

    /** Compose's materializeModifier (what Layout applies to its modifier). */
    public static androidx.compose.ui.Modifier materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** The density/locals setter under the name other files give it. */
    public static final Function2 setDensity = setCompositionLocals;

    /** The same setters as NodeSlots (the HUD files' names). */
    public static final NodeSlot setPolicy = (node, value) -> setMeasurePolicy.invoke(node, value);
    public static final NodeSlot setLocals = (node, value) -> setCompositionLocals.invoke(node, value);
    public static final NodeSlot setKeyHash = (node, value) -> setCompositeKeyHash.invoke(node, value);
    public static final Function2 setLocalMap = setCompositionLocals;

    /** The constructor and setters under the names the session panels read. */
    public static final ComposeScope CONSTRUCTOR = Constructor;
    public static final ComposeScope b = Constructor;
    public static final NodeUpdater SET_MEASURE_POLICY = SetMeasurePolicy;
    public static final NodeUpdater SET_POLICY = SetMeasurePolicy;
    public static final NodeUpdater f = SetMeasurePolicy;
    public static final NodeUpdater SET_DENSITY = SetDensity;
    public static final NodeUpdater SET_LOCALS = SetDensity;
    public static final NodeUpdater e = SetDensity;
    public static final NodeUpdater SET_LAYOUT_DIRECTION = SetCompositeKeyHash;
    public static final NodeSlot SET_HASH = (node, value) -> setCompositeKeyHash.invoke(node, value);
    public static final NodeSlot g = SET_HASH;
    public static final NodeUpdater SET_MODIFIER = SetModifier;
    public static final NodeUpdater d = SetModifier;
}
