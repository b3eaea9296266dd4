package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marks a Java iterator or iterable that stands for a read-only Kotlin one.
 */
public interface LineIterator extends KMappedMarker {
}
