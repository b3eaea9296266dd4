package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A composable giving a text (Compose's {@code @Composable () -> String}: Function2 of the composer
 * and the changed flags), as a context-menu item's label.
 */
public interface ContentProvider extends Function2 {
}
