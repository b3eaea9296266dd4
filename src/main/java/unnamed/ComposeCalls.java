package unnamed;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Compose's rememberComposableLambda (as a raw Function2) and awaitEachGesture (for Kotlin state machines that pass their continuation).
 */
public final class ComposeCalls {
    private ComposeCalls() {
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static Function2 composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }

    /** awaitEachGesture(scope, block): runs block for each gesture until scope is cancelled. */
    public static Object awaitEachGesture(PointerInputScope scope, Object block, Continuation continuation) {
        return ForEachGestureKt.awaitEachGesture(scope, (Function2) block, continuation);
    }
}
