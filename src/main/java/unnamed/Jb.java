package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Compose's Composer.Empty.
 */
public final class Jb {
    public static final Object a = Composer.Companion.getEmpty();

    private Jb() {
    }
}
