/*
 * Exposes ComposeUiNode's companion constructor and four setters as public static fields, read
 * once at class initialisation, so callers can create a layout node and set its modifier,
 * composition locals, measure policy and key hash.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose's ComposeUiNode constructor and setters, for the Kotlin host (ComposeUiNode is internal to Kotlin callers).
 */
public final class ComposeUiNodeSetters {
    public static final Function0 Constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private ComposeUiNodeSetters() {
    }
}
