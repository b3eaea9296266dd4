package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Map helpers of the Kotlin collections library (mapCapacity, getValue).
 */
public final class MapOps {
    private MapOps() {
    }

    /** The HashMap capacity that holds expectedSize entries without a resize. */
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < 1 << 30 ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    /** map.getValue(key): throws NoSuchElementException when the key is missing. */
    public static Object require(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    /** map.putAll(pairs). */
    public static void putAll(Map map, LabeledValue[] pairs) {
        for (LabeledValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
