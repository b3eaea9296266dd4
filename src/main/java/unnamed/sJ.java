package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

/**
 * Compose's default saver (autoSaver).
 */
public final class sJ {
    public static final Saver a = SaverKt.autoSaver();

    private sJ() {
    }
}
