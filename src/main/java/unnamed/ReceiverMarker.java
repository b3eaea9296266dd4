package unnamed;

import kotlin.jvm.internal.CallableReference;

/**
 * The receiver of a callable reference that has none bound.
 */
public final class ReceiverMarker {
    public static final Object NONE = CallableReference.NO_RECEIVER;

    private ReceiverMarker() {
    }
}
