/*
 * Reports a fixed maximum of 1073741823, which is 2^30 - 1.
 */
package unnamed;

public final class IntLimit {
    public int getMaxValue() {
        return 1073741823;
    }
}
