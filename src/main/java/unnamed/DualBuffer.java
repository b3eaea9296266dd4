/*
 * Two SampleRing buffers of capacity 6 and two long cursors, plus a static scale helper that
 * weights two longs.
 */
package unnamed;

import androidx.collection.ScatterMapKt;

public final class DualBuffer {
    public long cursorHigh;
    public long cursorLow;
    public final SampleRing front;
    public final SampleRing back;

    public DualBuffer() {
        int n = ScatterMapKt.DefaultScatterCapacity;
        n = 6;
        SampleRing ring = new SampleRing(n);
        this.front = ring;
        SampleRing ring2 = new SampleRing(n);
        this.back = ring2;
    }

    // Blends l with l2 at a 1:3 weighting unless l2 is zero.
    public static final long scale(DualBuffer dualBuffer, long l, long l2) {
        dualBuffer.getClass();
        long l3 = 0L;
        boolean bl2 = l2 == l3;
        if (!bl2) {
            l3 = 3L;
            long l4 = 4;
            // Each value is divided by 4 before weighting, with truncation: l 100 and l2 10 give
            // 100/4 + (10/4)*3 = 25 + 6 = 31.
            l3 = l2 / l4 * l3;
            l = l / l4 + l3;
        }
        return l;
    }
}
