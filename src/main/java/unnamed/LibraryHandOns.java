package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

/**
 * Compose's rememberSaveable, and collectAsState.
 */
public final class LibraryHandOns {
    private LibraryHandOns() {
    }

    public static Object rememberSaveable(Object[] inputs, Saver saver, String key, Function0 init, Composer composer, int changed, int defaults) {
        // typed as a saver of the state itself, so the plain (not the MutableState) overload is meant
        return RememberSaveableKt.rememberSaveable(inputs, (Saver<MutableState<Object>, Object>) saver, key, (Function0<MutableState<Object>>) init, composer, changed, defaults);
    }

    public static State collectAsState(Flow flow, Object initial, Composer composer, int changed) {
        // default mask 2: the coroutine context is left at its default
        return SnapshotStateKt.collectAsState(flow, initial, null, composer, changed, 2);
    }

    /** awaitClose: suspends until the producer's channel is closed, then runs block. */
    public static Object awaitClose(Object scope, kotlin.jvm.functions.Function0 block, kotlin.coroutines.Continuation continuation) {
        return WebSocketPartsKt.awaitChannelClose((kotlinx.coroutines.channels.SendChannel) scope, block, continuation);
    }

    /** The read-only set that builder holds (buildSet's build). */
    public static java.util.Set build(SetBuilder builder) {
        return SetsKt.build(builder.builder);
    }
}
