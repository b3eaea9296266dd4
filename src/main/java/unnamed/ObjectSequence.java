/*
 * An iterable view over a source range, a size and an iteration mode; every iterator call builds a
 * fresh iterator from those fields.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ObjectSequence implements Iterable, KMappedMarker {
    public final SourceRange source;
    public final int size;
    public final IterationMode mode;

    public ObjectSequence(SourceRange source, int size, Guard guard, IterationMode mode) {
        this.source = source;
        this.size = size;
        this.mode = mode;

        // A null guard is rejected with NullPointerException.
        if (guard == null) {
            throw new NullPointerException();
        }
    }

    @Override
    public final Iterator iterator() {
        return new ObjectSequenceIterator(source, size, null, mode);
    }
}
