package unnamed;

import androidx.collection.ScatterMapKt;

/**
 * The default initial capacity of the scatter maps (androidx.collection DefaultScatterCapacity).
 */
public final class BufferDefaults {
    public static final int value = ScatterMapKt.DefaultScatterCapacity;

    private BufferDefaults() {
    }
}
