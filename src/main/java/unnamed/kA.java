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
        if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
