package unnamed;

import androidx.collection.MutableIntObjectMap;

/**
 * A map from int keys to objects, backed by androidx.collection's MutableIntObjectMap.
 */
public class IntObjectMap {
    public final MutableIntObjectMap map;

    public IntObjectMap(int initialCapacity) {
        this.map = new MutableIntObjectMap(initialCapacity);
    }
}
