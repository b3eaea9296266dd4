package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the lambda classes (Kotlin's Lambda), which know their arity.
 */
public abstract class ChunkNode extends Lambda {
    public ChunkNode(int arity) {
        super(arity);
    }
}
