package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Composer steps the Compose compiler emits.
 */
public final class g4 {
    private g4() {
    }

    /** Ends the current group, starts a replace group with key and reads its remembered value. */
    public static Object g(int key, Composer composer, boolean isNode) {
        ComposerEndKt.end(composer, isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** Stores the compound key hash and applies it to the node (the body of Updater.set). */
    /** first + second + third. */
    public static String j(String first, String second, String third) {
        return first + second + third;
    }

    public static void q(int value, Composer composer, int key, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(value));
        composer.apply(Integer.valueOf(key), block);
    }
}
