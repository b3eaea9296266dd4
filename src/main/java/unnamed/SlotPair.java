/*
 * Mutable holder for one SlotKey and one SlotValue, both null until assigned.
 */
package unnamed;

public final class SlotPair {
    public SlotKey first;
    public SlotValue second;
}
