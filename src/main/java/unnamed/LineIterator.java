package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marks a Java collection type as mapped to a Kotlin one.
 */
public interface LineIterator extends KMappedMarker {
}
