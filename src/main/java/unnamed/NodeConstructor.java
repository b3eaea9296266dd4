package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Compose's node factory (ComposeUiNode.Constructor), a Function0.
 */
public interface NodeConstructor extends Function0 {
}
