package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Composer steps the Compose compiler emits.
 */
public final class ComposerSteps {
    private ComposerSteps() {
    }

    /** Ends the current group, starts a replace group with key and reads its remembered value. */
    public static Object nextReplaceGroup(int key, Composer composer, boolean isNode) {
        ComposerEndKt.end(composer, isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** Stores the compound key hash and applies it to the node (the body of Updater.set). */
    public static void setCompoundKeyHash(int value, Composer composer, int key, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(value));
        composer.apply(Integer.valueOf(key), block);
    }
}
