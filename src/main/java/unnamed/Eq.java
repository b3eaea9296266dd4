package unnamed;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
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

    /** awaitEachGesture(scope, block): runs block for each gesture until scope is cancelled. */
    public static Object k(PointerInputScope scope, Object block, Continuation continuation) {
        return ForEachGestureKt.awaitEachGesture(scope, (Function2) block, continuation);
    }
}
