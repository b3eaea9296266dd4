package unnamed;

import java.util.Arrays;

/**
 * A set of nodes laid out as the focus pass scans it (androidx.collection ScatterSet): values in
 * slots, and one metadata word per eight slots whose control byte is below 0x80 for a used slot and
 * 0x80 for an empty one; the last word closes the table.
 */
public final class NodeSet {
    private static final long EMPTY_GROUP = 0x8080808080808080L;
    public Object[] values = new Object[7];
    public long[] metadata = {EMPTY_GROUP, EMPTY_GROUP};

    public final boolean add(Object value) {
        if (isChanged(value)) {
            return false;
        }
        for (int slot = 0; slot < values.length; slot++) {
            long control = metadata[slot >> 3] >>> ((slot & 7) << 3) & 0xFFL;
            if (control == 0x80L) {
                values[slot] = value;
                metadata[slot >> 3] &= ~(0xFFL << ((slot & 7) << 3));
                return true;
            }
        }
        int groups = metadata.length;
        Object[] old = values;
        values = Arrays.copyOf(old, groups * 8 - 1);
        long[] grown = new long[groups + 1];
        System.arraycopy(metadata, 0, grown, 0, groups - 1);
        Arrays.fill(grown, groups - 1, groups + 1, EMPTY_GROUP);
        metadata = grown;
        return add(value);
    }

    /** Whether the value is in the set. */
    public final boolean isChanged(Object value) {
        for (int slot = 0; slot < values.length; slot++) {
            if ((metadata[slot >> 3] >>> ((slot & 7) << 3) & 0xFFL) < 0x80L && values[slot] == value) {
                return true;
            }
        }
        return false;
    }

    public final boolean isEmpty() {
        for (int slot = 0; slot < values.length; slot++) {
            if ((metadata[slot >> 3] >>> ((slot & 7) << 3) & 0xFFL) < 0x80L) {
                return false;
            }
        }
        return true;
    }

    public final void clear() {
        Arrays.fill(values, null);
        Arrays.fill(metadata, EMPTY_GROUP);
    }
}
