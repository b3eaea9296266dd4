package unnamed;

import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.internal.PersistentCompositionLocalMapKt;

/**
 * Compose's empty composition-local map, the scope a NodeController (CompositionContext) gives by
 * default.
 */
public final class EmptyCompositionLocalMap {
    public static final PersistentCompositionLocalMap INSTANCE = PersistentCompositionLocalMapKt.persistentCompositionLocalHashMapOf();

    private EmptyCompositionLocalMap() {
    }
}
