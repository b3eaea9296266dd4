/*
 * Reads ComposeUiNode's companion constructor and setter functions once into static fields. It
 * then wraps them as NodeConstructor, NodeUpdater and NodeSlot lambdas that only forward to those
 * fields. A caller emitting a layout node uses Constructor to create it and the updaters to set
 * its measure policy, composition locals, composite key hash and modifier; materialize first
 * resolves the modifier against the composer.
 */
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
    /**
     * Each wrapper reads its cached field when invoked, so it only adapts the untyped Function0 or
     * Function2 to this package's interfaces.
     */
    public static final NodeConstructor Constructor = () -> constructor.invoke();
    public static final NodeUpdater SetMeasurePolicy = (node, value) -> setMeasurePolicy.invoke(node, value);
    public static final NodeUpdater SetResolvedCompositionLocals = (node, value) -> setCompositionLocals.invoke(node, value);
    public static final NodeUpdater SetCompositeKeyHash = (node, value) -> setCompositeKeyHash.invoke(node, value);
    public static final NodeUpdater SetModifier = (node, value) -> setModifier.invoke(node, value);

    private ComposeNodes() {
    }

    /** Compose's materializeModifier (what Layout applies to its modifier). */
    public static androidx.compose.ui.Modifier materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        // Needs the composer of the node being emitted, so call it during that node's composition.
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** The same setters as NodeSlots (the HUD files' names). */
    public static final NodeSlot setPolicy = (node, value) -> setMeasurePolicy.invoke(node, value);
    /**
     * Same forwarding as SetResolvedCompositionLocals, typed as NodeSlot.
     */
    public static final NodeSlot setLocals = (node, value) -> setCompositionLocals.invoke(node, value);
    public static final NodeSlot setKeyHash = (node, value) -> setCompositeKeyHash.invoke(node, value);
}
