package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Compose's Composer.Empty: what rememberedValue returns for a slot with nothing remembered yet.
 */
public final class Composers {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private Composers() {
    }
}
