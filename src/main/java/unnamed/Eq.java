package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Compose runtime helpers under the copies' name.
 */
public final class Eq {
    private Eq() {
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static Function2 O(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }
}
