package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * The StrokeCap comparison (Compose ui-graphics StrokeCap equality).
 */
public final class kA {
    private kA() {
    }

    /** The two cap codes are the same. */
    public static boolean d(int cap, int other) {
        return cap == other;
    }

    /** Compose's Updater.set: applies value to the node when inserting or when it changed. */
    public static void l(Composer composer, Function2 block, Object value) {
        NodeSetter.set(composer, block, value);
    }

    /** rememberScrollState() */
    public static androidx.compose.foundation.ScrollState j(Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Modifier.verticalScroll(state) */
    public static androidx.compose.ui.Modifier o(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.ScrollState state) {
        return NodeSetter.verticalScroll(modifier, state);
    }
}
