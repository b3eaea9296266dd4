package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * mapOf(pairs) of the Kotlin collections library, over the files' pairs; keeps the given order.
 */
public final class MapUtil {
    private MapUtil() {
    }

    public static Map mapOf(LabeledValue... pairs) {
        Map map = new LinkedHashMap(MapOps.capacityFor(pairs.length));
        for (LabeledValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
