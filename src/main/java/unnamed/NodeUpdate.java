package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A ComposeUiNode setter (ComposeUiNode.SetMeasurePolicy and the others), a Function2.
 */
public interface NodeUpdate extends Function2 {
}
