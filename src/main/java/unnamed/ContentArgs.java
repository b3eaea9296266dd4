package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * An item's composable content (Compose's {@code @Composable () -> Unit}: Function2 of the composer
 * and the changed flags).
 */
public interface ContentArgs extends Function2 {
}
