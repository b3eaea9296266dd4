/*
 * Tracks, slot by slot, whether a long value is above zero, and reports which slots crossed zero
 * since the previous report.
 */
package unnamed;

import java.util.ArrayList;

public final class SignChangeTracker {
    public Object changes;
    public boolean dirty;
    public Object lastPositive;
    public final Object values;

    public SignChangeTracker() {
        this.values = new Object();
        this.lastPositive = new ArrayList();
        this.changes = new ArrayList();
        this.dirty = true;
    }

    /**
     * dirty starts false here, so consumeChanges returns null until something sets it.
     */
    public SignChangeTracker(int i) {
        this.values = new long[i];
        this.lastPositive = new boolean[i];
        this.changes = new int[i];
    }

    /**
     * Runs under the object's lock. Each slot gets 1 when its value turned positive, 2 when it
     * stopped being positive, and 0 otherwise. For example, values [5, -3] after lastPositive
     * [false, false] give [1, 0]. The new signs are then saved, dirty is cleared, and a copy is
     * returned so callers can't alter the internal array.
     */
    public final int[] consumeChanges() {
        synchronized (this) {
            if (!this.dirty) {
                return null;
            }
            long[] jArr = (long[]) this.values;
            int length = jArr.length;
            int i = 0;
            int i2 = 0;
            while (i < length) {
                int i3 = i2 + 1;
                boolean z = jArr[i] > 0;
                if (z != ((boolean[]) this.lastPositive)[i2]) {
                    ((int[]) this.changes)[i2] = z ? 1 : 2;
                } else {
                    ((int[]) this.changes)[i2] = 0;
                }
                ((boolean[]) this.lastPositive)[i2] = z;
                i++;
                i2 = i3;
            }
            this.dirty = false;
            return (int[]) ((int[]) this.changes).clone();
        }
    }
}
