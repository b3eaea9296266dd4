package unnamed;

import androidx.collection.MutableObjectLongMap;

/**
 * A map from keys to long samples (androidx.collection.MutableObjectLongMap).
 */
public final class SampleRing {
    public final MutableObjectLongMap<Object> map;

    public SampleRing(int initialCapacity) {
        this.map = new MutableObjectLongMap<>(initialCapacity);
    }
}
